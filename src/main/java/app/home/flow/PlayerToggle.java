/*
 * A Function1 that writes into one MutableState, with the variant choosing what it writes. Variant
 * 0 ignores its argument and stores false. Variant 1 stores the View it receives. Any other
 * variant expects an ExoPlayer, stores whether it is playing, and then flips its play-when-ready
 * setting.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerToggle implements Function1<Object, Unit> {
    public final int variant;
    public final MutableState state;

    public PlayerToggle(MutableState mutableState, int i4) {
        this.variant = i4;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue((View) obj);
                break;
            default:
                ExoPlayer player = (ExoPlayer) obj;
                Intrinsics.checkNotNullParameter(player, "player");
                // The state receives the playing status from before the toggle; for example, when
                // isPlaying is false, the state gets false and playWhenReady is set to true.
                Boolean isPlaying = Boolean.valueOf(player.isPlaying());
                this.state.setValue(isPlaying);
                player.setPlayWhenReady(!player.isPlaying());
                break;
        }
        return Unit.INSTANCE;
    }
}
