/*
 * Restart callback for the web screen. Each time it is invoked with a composer, it calls
 * WebScreenKt.WebScreen again with the query, view models, three callbacks and enabled flag
 * captured at construction. It holds no mutable state and returns Unit.
 */
package app.web.screen;

import kotlin.jvm.functions.Function2;

import com.daldaro.browser.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import R6.Function2;
import V.Composer;
import app.download.ui.DownloadViewModel;

public final class SearchBarLambda implements Function2 {
   public final String query;
   public final DownloadViewModel colors;
   public final Function0 hint;
   public final Function0 onSearch;
   public final Function0 onClear;
   public final boolean enabled;
   public final WebReportViewModel callbacks;
   public final SearchViewModel viewModel;
   public final int flags;
   /**
    * Forwarded unchanged as WebScreen's final integer argument.
    */
   public final int changed;

   public SearchBarLambda(String query, DownloadViewModel colors, Function0 hint, Function0 onSearch, Function0 onClear, boolean enabled, WebReportViewModel callbacks, SearchViewModel viewModel, int flags, int changed) {
      this.query = query;
      this.colors = colors;
      this.hint = hint;
      this.onSearch = onSearch;
      this.onClear = onClear;
      this.enabled = enabled;
      this.callbacks = callbacks;
      this.viewModel = viewModel;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changed integer given to invoke is unboxed and ignored. WebScreen receives the stored
      // flags with bit 1 set, passed through D6.g_2.G. A new instance is needed to render with
      // different arguments, because every field is final.
      int updatedFlags = D6.g_2.G(this.flags | 1);
      String text = this.query;
      SearchViewModel model = this.viewModel;
      int defaults = this.changed;
      WebScreenKt.WebScreen(text, this.colors, this.hint, this.onSearch, this.onClear, this.enabled, this.callbacks, model, composer, updatedFlags, defaults);
      return Unit.INSTANCE;
   }
}
