/*
 * Restart lambda for ShortsVideoActions. It holds one video, whether that video is the current
 * page, a transition spec, the tap, long-press, cancel and dismiss callbacks, and a
 * MuteChangeAction. It passes all of them back unchanged with the composer it is given.
 */
package app.browser.ui;

import com.daldaro.browser.data.ShortsVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortsItemContent implements Function2 {
    public final ShortsVideoModel video;
    public final boolean isCurrent;
    public final D6.q_2 transitionSpec;
    public final Function1 onTap;
    public final Function1 onLongPress;
    public final Function0 onCancel;
    public final Function1 onDismiss;
    /**
     * Typed as MuteChangeAction rather than a plain function, so the actions receive the one that
     * writes the mute flag to shared state, to storage and to this index's player.
     */
    public final MuteChangeAction muteState;
    public final int changed;

    public ShortsItemContent(ShortsVideoModel video, boolean isCurrent, D6.q_2 transitionSpec, Function1 onTap, Function1 onLongPress, Function0 onCancel, Function1 onDismiss, MuteChangeAction muteState, int changed) {
        this.video = video;
        this.isCurrent = isCurrent;
        this.transitionSpec = transitionSpec;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.muteState = muteState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        TikTokVerticalVideoPagerKt.ShortsVideoActions(this.video, this.isCurrent, this.transitionSpec, this.onTap, this.onLongPress, this.onCancel, this.onDismiss, this.muteState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
