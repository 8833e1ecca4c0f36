package com.daldaro.browser.feed

import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Registers a pass-through H.264 decoder with Robolectric's media codecs, as media3's own Robolectric tests do. */
fun installPassThroughVideoDecoder() {
    ShadowMediaCodec.addDecoder(
        "video/avc",
        ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) }
    )
    ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder()
            .setName("test.decoder.avc")
            .setIsEncoder(false)
            .setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/avc") })
                    .setIsEncoder(false)
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                    .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                        profile = CodecProfileLevel.AVCProfileBaseline
                        level = CodecProfileLevel.AVCLevel51
                    }))
                    .build()
            )
            .build()
    )
}
