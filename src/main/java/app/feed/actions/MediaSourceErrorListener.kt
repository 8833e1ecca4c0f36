/*
 * Both overrides call markTrue on loading first and then give onError a new u_2 built from a
 * message, the exception and code 2001.
 */
package app.feed.actions

import V.m0_2
import Y1.u_2
import g2.b_2
import java.io.IOException

/**
 * 媒体源错误监听器
 */
internal class MediaSourceErrorListener(
    private val onError: (u_2) -> Unit,
    private val loading: m0_2<Boolean>
) : b_2 {
    override fun f(eventTime: b_2.a_2?, loadEventInfo: r2.r_2?, mediaLoadData: r2.u_2?, error: IOException) {
        markTrue(loading)
        onError(u_2("媒体源加载失败", error, 2001))
    }

    override fun i(eventTime: b_2.a_2?, e: Exception?) {
        markTrue(loading)
        onError(u_2("媒体解析失败", e, 2001))
    }
}
