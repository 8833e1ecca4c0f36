package app.web.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuerySubmitAction implements Function1 {
   public final WebReportHolder holder;

   public QuerySubmitAction(WebReportHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object arg) {
      String text = (String)arg;
      // Non-null text goes to the holder's openUrl. Null throws here, so openUrl never sees it.
      Intrinsics.checkNotNullParameter(text, "it");
      this.holder.openUrl.invoke(text);
      return Unit.INSTANCE;
   }
}
