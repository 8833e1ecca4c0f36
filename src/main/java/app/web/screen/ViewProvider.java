/*
 * Factory that ignores its Context argument apart from a non-null check, and returns the same View
 * captured at construction on every call.
 */
package app.web.screen;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProvider implements Function1 {
   public final View view;

   public ViewProvider(View view) {
      this.view = view;
   }

   @Override
   public final Object invoke(Object arg) {
      Intrinsics.checkNotNullParameter((Context)arg, "<unused var>");
      return this.view;
   }
}
