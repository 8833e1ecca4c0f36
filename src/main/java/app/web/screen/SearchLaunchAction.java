/*
 * When invoked, builds a SearchLaunchBody from the captured view model, navigator and state, hands
 * it with scope to c7.f_2.b, and returns Unit at once without waiting on the body.
 */
package app.web.screen;

import com.daldaro.browser.ui.search.SearchViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import V.MutableState;

public final class SearchLaunchAction implements Function0 {
   public final h7.c_2 scope;
   public final SearchViewModel viewModel;
   public final WebViewNavigator navigator;
   public final MutableState state;

   public SearchLaunchAction(h7.c_2 scope, SearchViewModel viewModel, WebViewNavigator navigator, MutableState state) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.navigator = navigator;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // A fresh body is built on every invocation, and its last constructor argument is always
      // null.
      SearchLaunchBody body = new SearchLaunchBody(this.viewModel, this.navigator, this.state, null);
      c7.f_2.b(this.scope, null, null, body, 3);
      return Unit.INSTANCE;
   }
}
