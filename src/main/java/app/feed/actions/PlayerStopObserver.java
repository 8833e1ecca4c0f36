/*
 * Acts as a lifecycle observer. On ON_STOP it calls player.b() and then runs the R6.a_2 read from
 * the onStop state at that moment, so the latest callback is used. It ignores every other event.
 */
package app.feed.actions;

import V.m0_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerStopObserver implements androidx.lifecycle.p_2 {
   public final ExoPlayer player;
   public final m0_2 onStop;

   public PlayerStopObserver(ExoPlayer player, m0_2 onStop) {
      this.player = player;
      this.onStop = onStop;
   }

   @Override
   public final void g(androidx.lifecycle.r_2 source, androidx.lifecycle.k_2.a_2 event) {
      switch (event) {
         case ON_STOP:
            player.b();
            ((R6.a_2)onStop.getValue()).a();
            break;
         default:
            break;
      }
   }
}
