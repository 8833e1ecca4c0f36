/*
 * Seeks the player to a fraction of the known duration and then clears the buffering flag.
 */
package app.feed.actions;

import V.i0_2;
import V.k0_2;
import V.m0_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlaybackSeekAction implements R6.a_2 {
   public final ExoPlayer player;
   public final k0_2 duration;
   public final i0_2 progressSource;
   public final k0_2 seekPosition;
   public final m0_2 isBuffering;

   public PlaybackSeekAction(ExoPlayer player, k0_2 duration, i0_2 progressSource, k0_2 seekPosition, m0_2 isBuffering) {
      this.player = player;
      this.duration = duration;
      this.progressSource = progressSource;
      this.seekPosition = seekPosition;
      this.isBuffering = isBuffering;
   }

   @Override
   public final Object a() {
      k0_2 duration = this.duration;
      // With a duration of zero or less, no seek happens and the stored position stays unchanged.
      if (duration.b() > 0L) {
         // Example: progress 0.25 and duration 120000 give 30000. That value is passed to player.B
         // and recorded in seekPosition, so the two stay in step.
         long seekTo = (long)(this.progressSource.r() * duration.b());
         this.player.B(seekTo);
         this.seekPosition.t(seekTo);
      }

      // The flag is cleared whether or not a seek happened.
      Boolean buffering = Boolean.FALSE;
      this.isBuffering.setValue(buffering);
      return D6.t_2.a;
   }
}
