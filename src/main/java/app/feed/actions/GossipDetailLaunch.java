/*
 * When invoked, launches a GossipDetailLoader for pageId in the view model's viewModelScope with
 * default start and returns Unit at once. The loading runs asynchronously and is bound to that
 * scope, so it is cancelled when the view model is cleared.
 */
package app.feed.actions;

import com.daldaro.browser.ui.gossip.detail.GossipDetailLoader;
import com.daldaro.browser.ui.gossip.detail.GossipDetailViewModel;

public final class GossipDetailLaunch implements kotlin.jvm.functions.Function0 {
   public final GossipDetailViewModel viewModel;
   public final int pageId;

   public GossipDetailLaunch(GossipDetailViewModel viewModel, int pageId) {
      this.viewModel = viewModel;
      this.pageId = pageId;
   }

   @Override
   public final Object invoke() {
      GossipDetailViewModel viewModel = this.viewModel;
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GossipDetailLoader(pageId, null, viewModel));
      return kotlin.Unit.INSTANCE;
   }
}
