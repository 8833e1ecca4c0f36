/*
 * Acts as a recomposition lambda: g(composer, int) calls one of two composables again with the
 * stored arguments. The first constructor sets kind 0, which calls scrollToTopButton; the second
 * sets kind 1, which calls renderGroupHeader. The constructor that was used decides how target and
 * content are cast. Both branches pass D6.g_2.G of changedBits with its lowest bit set.
 */
package app.feed.actions;

import app.home.flow.IndexScreens;
import com.daldaro.browser.data.IndexGroup;
import com.daldaro.browser.ui.gossip.detail.GossipDetailComposablesKt;

public final class DetailContentRenderer implements R6.p_2 {
   public final int kind;
   public final Object target;
   public final h0.h_2 modifier;
   public final D6.c_2 content;
   public final int changedBits;

   public DetailContentRenderer(R6.a_2 target, h0.h_2 modifier, d0.a_2 content, int changedBits) {
      this.kind = 0;
      this.target = target;
      this.modifier = modifier;
      this.content = content;
      this.changedBits = changedBits;
   }

   @Override
   public final Object g(Object obj, Object obj2) {
      int kind = this.kind;
      V.j_2 composer = (V.j_2)obj;
      ((Integer)obj2).getClass();
      switch (kind) {
         case 0: {
            // OR-ing with 1 sets the lowest bit before the value goes to G; for example, 4 becomes
            // 5, and 5 stays 5.
            int changed = D6.g_2.G(this.changedBits | 1);
            d0.a_2 content = (d0.a_2)this.content;
            GossipDetailComposablesKt.scrollToTopButton((R6.a_2)this.target, this.modifier, content, composer, changed);
            return D6.t_2.a;
         }
         default: {
            int changed = D6.g_2.G(this.changedBits | 1);
            IndexGroup group = (IndexGroup)this.target;
            R6.l_2 onClickItem = (R6.l_2)this.content;
            IndexScreens.renderGroupHeader(this.modifier, group, onClickItem, composer, changed);
            return D6.t_2.a;
         }
      }
   }

   public DetailContentRenderer(h0.h_2 modifier, IndexGroup target, R6.l_2 content, int changedBits) {
      this.kind = 1;
      this.modifier = modifier;
      this.target = target;
      this.content = content;
      this.changedBits = changedBits;
   }
}
