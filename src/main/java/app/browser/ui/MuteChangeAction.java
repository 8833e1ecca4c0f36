/*
 * Applies a new mute flag for one pager index: it writes the flag to the shared mute state,
 * persists it under "shorts_video_mute" in the default MMKV store, and passes 0 when muted or 1
 * otherwise to that index's player through D.
 */
package app.browser.ui;

import androidx.media3.exoplayer.ExoPlayer;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MuteChangeAction implements Function1 {
    public final HashMap players;
    public final int index;
    public final V.m0_2 muteState;

    public MuteChangeAction(HashMap players, int index, V.m0_2 muteState) {
        this.players = players;
        this.index = index;
        this.muteState = muteState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isMuted = (Boolean) obj;
        boolean booleanValue = isMuted.booleanValue();
        Integer valueOf = this.index;
        Y1.w_2 exoPlayer = (ExoPlayer) this.players.get(valueOf);
        this.muteState.setValue(isMuted);
        MMKV.defaultMMKV().putBoolean("shorts_video_mute", booleanValue);
        // The map lookup yields null once a release action has cleared this index, and then only
        // the state and the stored flag change.
        if (exoPlayer != null) {
            exoPlayer.D(booleanValue ? 0.0f : 1.0f);
        }
        return Unit.INSTANCE;
    }
}
