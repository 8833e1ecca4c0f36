/*
 * Acts as a recomposition lambda: it calls VideoPlayer again with the ten stored values in
 * constructor order. It passes the composer from the first argument and D6.g_2.G of changedBits
 * with its lowest bit set. The second argument must be a non-null Integer.
 */
package app.feed.actions;

import com.daldaro.browser.data.GossipDetailData;

public final class VideoItemContent implements R6.p_2 {
   public final GossipDetailData.Video video;
   public final boolean autoPlay;
   public final boolean muted;
   public final ProgressChangeHandler state;
   public final R6.l_2 onStateChange;
   public final R6.p_2 onProgressChange;
   public final R6.l_2 onError;
   public final R6.a_2 onDispose;
   public final R6.a_2 onBackground;
   public final R6.l_2 onClick;
   public final int changedBits;

   public VideoItemContent(GossipDetailData.Video video, boolean autoPlay, boolean muted, ProgressChangeHandler state, R6.l_2 onStateChange, R6.p_2 onProgressChange, R6.l_2 onError, R6.a_2 onDispose, R6.a_2 onBackground, R6.l_2 onClick, int changedBits) {
      this.video = video;
      this.autoPlay = autoPlay;
      this.muted = muted;
      this.state = state;
      this.onStateChange = onStateChange;
      this.onProgressChange = onProgressChange;
      this.onError = onError;
      this.onDispose = onDispose;
      this.onBackground = onBackground;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   @Override
   public final Object g(Object obj, Object obj2) {
      V.j_2 composer = (V.j_2)obj;
      ((Integer)obj2).getClass();
      // Setting the lowest bit means that, for example, 6 becomes 7 before G is applied.
      int changed = D6.g_2.G(this.changedBits | 1);
      ProgressChangeHandler state = this.state;
      R6.a_2 onBackground = this.onBackground;
      R6.l_2 onClick = this.onClick;
      VideoPlayerKt.VideoPlayer(this.video, this.autoPlay, this.muted, state, this.onStateChange, this.onProgressChange, this.onError, this.onDispose, onBackground, onClick, composer, changed);
      return D6.t_2.a;
   }
}
