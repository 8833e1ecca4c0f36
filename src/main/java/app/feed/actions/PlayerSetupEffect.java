/*
 * Serves as a DisposableEffect body that does no work when it starts. It only returns a
 * PlayerReleaseEffect built from the player and the buffering, state and error states. That
 * returned object is what the effect holds for its disposal. The constructor and the returned
 * object take the states in the same order.
 */
package app.feed.actions;

import V.m0_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerSetupEffect implements R6.l_2 {
   public final ExoPlayer player;
   public final m0_2 isBuffering;
   public final m0_2 state;
   public final m0_2 hasError;

   public PlayerSetupEffect(ExoPlayer player, m0_2 isBuffering, m0_2 state, m0_2 hasError) {
      this.player = player;
      this.isBuffering = isBuffering;
      this.state = state;
      this.hasError = hasError;
   }

   @Override
   public final Object b(Object obj) {
      S6.l_2.f((V.M_2)obj, "$this$DisposableEffect");
      ExoPlayer player = this.player;
      m0_2 state = this.state;
      m0_2 hasError = this.hasError;
      m0_2 isBuffering = this.isBuffering;
      return new PlayerReleaseEffect(player, isBuffering, state, hasError);
   }
}
