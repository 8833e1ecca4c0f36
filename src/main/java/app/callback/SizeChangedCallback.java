/*
 * Carries a surface width and height and replays them to each Player.Listener that a media3
 * ListenerSet hands to invoke.
 */
package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SizeChangedCallback implements ListenerSet.Event<Player.Listener> {
   public final int width;
   public final int height;

   public SizeChangedCallback(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final void invoke(Player.Listener listener) {
      listener.onSurfaceSizeChanged(this.width, this.height);
   }
}
