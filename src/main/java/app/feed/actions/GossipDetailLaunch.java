package app.feed.actions;

import com.daldaro.browser.ui.gossip.detail.GossipDetailLoader;
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel;

public final class GossipDetailLaunch implements R6.a_2 {
   public final GossipDetailViewModel viewModel;
   public final int pageId;

   public GossipDetailLaunch(GossipDetailViewModel viewModel, int pageId) {
      this.viewModel = viewModel;
      this.pageId = pageId;
   }

   @Override
   public final Object a() {
      GossipDetailViewModel viewModel = this.viewModel;
      c7.f_2.b(androidx.lifecycle.N_2.a(viewModel), null, null, new GossipDetailLoader(pageId, null, viewModel), 3);
      return D6.t_2.a;
   }
}
