/*
 * Forwards each incoming value, together with the captured player, to the two-argument function
 * held in the state holder.
 */
package app.browser.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerStateAction implements Function1 {
    public final ExoPlayer player;
    public final V.m0_2 contentBlock;

    public PlayerStateAction(ExoPlayer player, V.m0_2 contentBlock) {
        this.player = player;
        this.contentBlock = contentBlock;
    }

    @Override
    public final Object invoke(Object obj) {
        // The function is read from the holder on every call, so a replaced callback takes effect
        // at once.
        n0.c_2 playerInfo = (n0.c_2) obj;
        ((Function2) this.contentBlock.getValue()).invoke(this.player, playerInfo);
        return Unit.INSTANCE;
    }
}
