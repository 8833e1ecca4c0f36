/*
 * Restart lambda for ShortsVideo. It replays one video at its pager index with the mute flag, the
 * PlayerBindAction and PlayerCoroutineAction, and the ready, release, retry and mute callbacks,
 * all captured when the lambda was built.
 */
package app.browser.ui;

import com.daldaro.browser.data.ShortsVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortsPlayerContent implements Function2 {
    public final ShortsVideoModel video;
    public final int index;
    public final boolean muted;
    /**
     * Kept as the concrete PlayerBindAction, which stores the bound player in its map under its
     * own index and applies the mute state to that player.
     */
    public final PlayerBindAction playerSetup;
    public final Function1 onPlayerReady;
    /**
     * A PlayerCoroutineAction launches a new PagerOffsetCoroutine on its own scope for each call
     * it receives.
     */
    public final PlayerCoroutineAction playerStart;
    public final Function0 onRelease;
    public final Function0 onRetry;
    public final Function1 onMute;
    public final int changed;

    public ShortsPlayerContent(ShortsVideoModel video, int index, boolean muted, PlayerBindAction playerSetup, Function1 onPlayerReady, PlayerCoroutineAction playerStart, Function0 onRelease, Function0 onRetry, Function1 onMute, int changed) {
        this.video = video;
        this.index = index;
        this.muted = muted;
        this.playerSetup = playerSetup;
        this.onPlayerReady = onPlayerReady;
        this.playerStart = playerStart;
        this.onRelease = onRelease;
        this.onRetry = onRetry;
        this.onMute = onMute;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        ShortsVideoPlayer.ShortsVideo(this.video, this.index, this.muted, this.playerSetup, this.onPlayerReady, this.playerStart, this.onRelease, this.onRetry, this.onMute, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
