/*
 * Restart callback for the search suggestion panel. Each time it is invoked with a composer, it
 * calls WebScreenKt.SearchSuggestionPanel again with exactly the arguments captured at
 * construction. It keeps no state of its own and returns Unit.
 */
package app.web.screen;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import R6.Function2;
import V.Composer;

public final class SearchBarComposable implements Function2 {
   public final h0.h_2 sheetState;
   public final String query;
   public final String placeholder;
   public final Bitmap icon;
   public final boolean enabled;
   public final Function1 onSearch;
   public final List actions;
   public final List suggestions;
   public final Function1 onDismiss;
   public final int flags;
   /**
    * Forwarded unchanged as the panel's final integer argument.
    */
   public final int changed;

   public SearchBarComposable(h0.h_2 sheetState, String query, String placeholder, Bitmap icon, boolean enabled, Function1 onSearch, List actions, List suggestions, Function1 onDismiss, int flags, int changed) {
      this.sheetState = sheetState;
      this.query = query;
      this.placeholder = placeholder;
      this.icon = icon;
      this.enabled = enabled;
      this.onSearch = onSearch;
      this.actions = actions;
      this.suggestions = suggestions;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changed integer given to invoke is unboxed and discarded. The panel receives the
      // stored flags with bit 1 set, passed through D6.g_2.G. Because flags and changed are fixed
      // at construction, every call produces the same call arguments.
      int updatedFlags = D6.g_2.G(this.flags | 1);
      Function1 dismiss = this.onDismiss;
      int defaults = this.changed;
      WebScreenKt.SearchSuggestionPanel(this.sheetState, this.query, this.placeholder, this.icon, this.enabled, this.onSearch, this.actions, this.suggestions, dismiss, composer, updatedFlags, defaults);
      return Unit.INSTANCE;
   }
}
