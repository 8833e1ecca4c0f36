/*
 * Handles a keyboard submit for a text field whose content lives in textState. Empty text only
 * hides the keyboard. Text that UrlText.looksLikeUrl accepts is loaded as an address. Any other
 * text becomes a search URL from SearchEngine.current. Both loading paths go through
 * WebScreenKt.loadUrl with the same navigator, view model and two state holders, so the caller
 * must keep those objects alive as long as the callback is used.
 */
package app.web.screen;

import android.net.Uri;

import com.daldaro.browser.ui.search.SearchViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import app.search.SearchEngine;
import app.text.UrlText;
import app.url.SchemeChecker;

public final class KeyboardSubmitAction implements Function1 {
   public final SoftwareKeyboardController keyboardController;
   public final MutableState textState;
   public final WebViewNavigator navigator;
   public final SearchViewModel viewModel;
   public final MutableState urlState;

   public KeyboardSubmitAction(SoftwareKeyboardController keyboardController, MutableState textState, WebViewNavigator navigator, SearchViewModel viewModel, MutableState urlState) {
      this.keyboardController = keyboardController;
      this.textState = textState;
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.urlState = urlState;
   }

   @Override
   public final Object invoke(Object arg) {
      // The KeyboardActionScope receiver is only null-checked and not used. A null argument throws
      // before any text is read.
      Intrinsics.checkNotNullParameter((KeyboardActionScope)arg, "$this$KeyboardActions");
      // The state value is cast to String, so textState must hold a non-null String. A null value
      // would fail at length() here.
      int length = ((String)this.textState.getValue()).length();
      SoftwareKeyboardController controller = this.keyboardController;
      Unit result;
      if (length == 0) {
         // The controller may be null, in which case hide() is skipped.
         if (controller != null) {
            controller.hide();
         }

         result = Unit.INSTANCE;
      } else if (UrlText.looksLikeUrl((String)this.textState.getValue())) {
         // Text that looks like an address is loaded directly, with a scheme added when missing
         String url;
         // The branch depends only on whether isKnownScheme accepts the parsed scheme. Accepted
         // text is used unchanged, and anything else goes through withScheme. The URL is fully
         // built before loadUrl receives textState.
         if (SchemeChecker.isKnownScheme(Uri.parse((String)this.textState.getValue()).getScheme())) {
            url = (String)this.textState.getValue();
         } else {
            url = UrlText.withScheme((String)this.textState.getValue());
         }

         WebScreenKt.loadUrl(this.navigator, this.viewModel, this.textState, this.urlState, url);
         if (controller != null) {
            controller.hide();
         }

         result = Unit.INSTANCE;
      } else {
         // Unlike the address branch, controller.hide() is not called after a search.
         String searchUrl = SearchEngine.current.buildSearchUrl((String)this.textState.getValue());
         WebScreenKt.loadUrl(this.navigator, this.viewModel, this.textState, this.urlState, searchUrl);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
