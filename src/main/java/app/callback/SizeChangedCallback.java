package app.callback;

import app.media.PlaybackHost;
import app.util2.ListenerRegistry;

/**
 * Both dimensions are fixed at construction, so every listener receives the same size.
 */
public final class SizeChangedCallback implements ListenerRegistry.EventListener {
   public final int width;
   public final int height;

   public SizeChangedCallback(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final void onEvent(Object listener) {
      ((PlaybackHost.Listener) listener).onSizeChanged(this.width, this.height);
   }
}
