/*
 * Combines a codec ranking rule, an extractor factory and a session callback. mode is set by the
 * constructor used: the int one stores its argument, and the Event ones fix 3 or 4. It is read
 * only in releaseSession.
 */
package app.id3;

import node.SetCompositeKeyHash;

import app.util2.BuildInfo;
import util.EventDispatcher;

import codec.CodecInfo;
import codec.SheetLaunchBody;

import extractor.Extractor;
import extractor.TrackExtractor;

import runtime.Composer;

import session.Session;

public final class CodecSelector implements FrameDecoder.CodecFilter, TrackExtractor, EventDispatcher.EventListener, SheetLaunchBody.CodecCallback {
    public final int mode;

    public CodecSelector(int i) {
        this.mode = i;
    }

    public static void configureTrack(int i, Composer composer, int i2, SetCompositeKeyHash setCompositeKeyHash) {
        composer.startGroup(i);
        composer.update(i2, setCompositeKeyHash);
    }

    @Override
    public boolean isFormatSupported(int i, int i2, int i3, int i4, int i5) {
        // Rejects every format regardless of its five arguments.
        return false;
    }

    @Override
    public void releaseSession(Object obj) {
        Session session = (Session) obj;
        switch (this.mode) {
            case 3:
                session.getClass();
                return;
            default:
                session.getClass();
                return;
        }
    }

    @Override
    public int rankCodec(Object obj) {
        String str = ((CodecInfo) obj).name;
        // Names starting with OMX.google or c2.android rank 1. OMX.MTK.AUDIO.DECODER.RAW ranks -1
        // only below SDK 26 and 0 on SDK 26 or later. Every other codec ranks 0.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (BuildInfo.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public Extractor[] createExtractors() {
        // Builds a new one-element array with a fresh SampleQueue on each call, so callers never
        // receive the same extractor instance.
        return new Extractor[]{new container.SampleQueue(formats.Formats.Defaults.DEFAULT, 16)};
    }

    public CodecSelector(Session.Event event, String name) {
        this.mode = 3;
    }

    public CodecSelector(Session.Event event, boolean flag) {
        this.mode = 4;
    }
}
