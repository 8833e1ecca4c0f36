/*
 * Reacts to lifecycle events for one player. On start it calls the player's t; on stop it calls
 * the player's b and then runs the Function0 currently held in the state holder. Every other event
 * is ignored.
 */
package app.browser.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final ExoPlayer player;
    public final V.m0_2 releaseAction;

    public PlayerLifecycleObserver(ExoPlayer player, V.m0_2 releaseAction) {
        this.player = player;
        this.releaseAction = releaseAction;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        Y1.w_2 exoPlayer = this.player;
        // Ordinals 1 and 4 are ON_START and ON_STOP
        switch (ordinal) {
            case 1:
                exoPlayer.t();
                break;
            // The player's b runs first, and only then is the Function0 read from the holder, so
            // the callback stored latest runs, not the one present at construction.
            case 4:
                exoPlayer.b();
                ((Function0) this.releaseAction.getValue()).invoke();
                break;
        }
    }
}
