/*
 * Restart lambda that redraws VideoPlayer with the captured modifier, ad media, click handler and
 * ad callback, using the composer passed in.
 */
package app.browser.ui;

import com.daldaro.browser.data.HomeADMedia;

import app.feed.actions.ClickHandler;

import home.HomeAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortsAdContent implements Function2 {
    public final h0.h_2 modifier;
    public final HomeADMedia media;
    public final ClickHandler ad;
    public final HomeAdCallback adCallback;
    public final int changed;

    public ShortsAdContent(h0.h_2 modifier, HomeADMedia media, ClickHandler ad, HomeAdCallback adCallback, int changed) {
        this.modifier = modifier;
        this.media = media;
        this.ad = ad;
        this.adCallback = adCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // Only the stored changed value matters here: bit 0 is set on it before D6.g_2.G, and the
        // int argument of the call is dropped.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        VideoPlayerKt.VideoPlayer(this.modifier, this.media, this.ad, this.adCallback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
