/*
 * Acts as a recomposition lambda: it calls adsSection again with the stored items, title, modifier
 * and both click callbacks. The composer comes from the first argument, and the changed flags are
 * D6.g_2.G of changedBits with its lowest bit set. The second argument must be a non-null Integer,
 * otherwise the cast or getClass throws.
 */
package app.feed.actions;

import java.util.List;

import com.daldaro.browser.ui.gossip.detail.GossipDetailComposablesKt;

public final class GossipListContent implements R6.p_2 {
   public final List items;
   public final String title;
   public final h0.h_2 modifier;
   public final R6.l_2 onItemClick;
   public final R6.l_2 onAdClick;
   public final int changedBits;

   public GossipListContent(List items, String title, h0.h_2 modifier, R6.l_2 onItemClick, R6.l_2 onAdClick, int changedBits) {
      this.items = items;
      this.title = title;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onAdClick = onAdClick;
      this.changedBits = changedBits;
   }

   @Override
   public final Object g(Object obj, Object obj2) {
      V.j_2 composer = (V.j_2)obj;
      ((Integer)obj2).getClass();
      int changed = D6.g_2.G(this.changedBits | 1);
      R6.l_2 onItemClick = this.onItemClick;
      R6.l_2 onAdClick = this.onAdClick;
      GossipDetailComposablesKt.adsSection(this.items, this.title, this.modifier, onItemClick, onAdClick, composer, changed);
      return D6.t_2.a;
   }
}
