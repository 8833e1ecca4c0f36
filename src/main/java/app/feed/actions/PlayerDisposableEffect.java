/*
 * Serves as a DisposableEffect body. It creates a PlayerStopObserver for the player and onStop,
 * and adds it to the lifecycle of the owner currently held in the lifecycleOwner state. It returns
 * a LifecycleObserverDisposer that is given that observer and the same state. A later change to
 * the state does not move the observer that is already registered.
 */
package app.feed.actions;

import V.m0_2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposableEffect implements R6.l_2 {
   public final ExoPlayer player;
   public final m0_2 onStop;
   public final m0_2 lifecycleOwner;

   public PlayerDisposableEffect(ExoPlayer player, m0_2 onStop, m0_2 lifecycleOwner) {
      this.player = player;
      this.onStop = onStop;
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public final Object b(Object obj) {
      S6.l_2.f((V.M_2)obj, "$this$DisposableEffect");
      PlayerStopObserver observer = new PlayerStopObserver(this.player, this.onStop);
      m0_2 lifecycleOwner = this.lifecycleOwner;
      ((androidx.lifecycle.r_2)lifecycleOwner.getValue()).getLifecycle().a(observer);
      return new LifecycleObserverDisposer(observer, lifecycleOwner);
   }
}
