/*
 * Takes a non-null URL string and loads it through WebScreenKt.loadUrl with the captured
 * navigator, view model and two state holders. Unlike KeyboardSubmitAction, it adds no scheme and
 * does not rewrite anything into a search.
 */
package app.web.screen;

import com.daldaro.browser.ui.search.SearchViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import V.MutableState;

public final class SearchSubmitAction implements Function1 {
   public final WebViewNavigator navigator;
   public final SearchViewModel viewModel;
   public final MutableState textState;
   public final MutableState urlState;

   public SearchSubmitAction(WebViewNavigator navigator, SearchViewModel viewModel, MutableState textState, MutableState urlState) {
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.textState = textState;
      this.urlState = urlState;
   }

   @Override
   public final Object invoke(Object arg) {
      String url = (String)arg;
      // A null argument throws here, so loadUrl is never reached with null.
      Intrinsics.checkNotNullParameter(url, "it");
      WebScreenKt.loadUrl(this.navigator, this.viewModel, this.textState, this.urlState, url);
      return Unit.INSTANCE;
   }
}
