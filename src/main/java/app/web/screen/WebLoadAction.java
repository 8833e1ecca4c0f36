/*
 * Two callbacks chosen by kind. Kind 0 stores a non-null SheetValue into the target MutableState
 * and returns Boolean.TRUE. Any other kind loads the argument string as a URL in the target
 * WebView and returns Unit.
 */
package app.web.screen;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class WebLoadAction implements Function1 {
   // Selects which of the callbacks below this instance performs
   public final int kind;
   public final Object target;

   public WebLoadAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            SheetValue value = (SheetValue)arg;
            Intrinsics.checkNotNullParameter(value, "it");
            ((MutableState)this.target).setValue(value);
            // The result is TRUE for every value, so each proposed sheet value is accepted after
            // being stored.
            return Boolean.TRUE;
         }
         default: {
            // The URL is not null-checked here and goes straight to WebView.loadUrl.
            String url = (String)arg;
            ((WebView)this.target).loadUrl(url);
            return Unit.INSTANCE;
         }
      }
   }
}
