/*
 * Performs one of three callbacks chosen by kind, and casts target and the argument to the types
 * that kind expects. Kind 0 forwards text to a WebReportHolder's openUrl. Kind 1 routes a
 * BrowserNavigator to the hot-detail route. Any other kind starts BrowserActivity from a
 * SplashActivity and then finishes it. A target of the wrong type fails with ClassCastException at
 * the cast.
 */
package app.web.screen;

import android.content.Intent;
import android.net.Uri;

import com.daldaro.browser.BrowserActivity;
import com.daldaro.browser.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.browser.home.BrowserNavigator;
import app.browser.home.NavigateNoOp;
import app.browser.hot.HotNavOptions;
import logging.AppLogger;

public final class NavigationCallback implements Function1 {
   // Selects which of the callbacks below this instance performs
   public final int kind;
   public final Object target;

   public NavigationCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // Kind 0 expects a WebReportHolder target. A null text fails here, before openUrl
            // runs.
            String text = (String)arg;
            Intrinsics.checkNotNullParameter(text, "it");
            ((WebReportHolder)this.target).openUrl.invoke(text);
            return Unit.INSTANCE;
         }
         case 1: {
            Integer id = (Integer)arg;
            AppLogger.log("navigateToHotDetail: " + id);
            BrowserNavigator navigator = (BrowserNavigator)this.target;
            // A null id still navigates, to the route with an empty trailing segment and
            // NavigateNoOp. An id such as 42 produces "hot_detail_shorts_route/42" with
            // HotNavOptions(1).
            if (id == null) {
               navigator.navigateToRoute("hot_detail_shorts_route/", new NavigateNoOp());
            } else {
               navigator.navigateToRoute("hot_detail_shorts_route/" + id, new HotNavOptions(1));
            }

            return Unit.INSTANCE;
         }
         default: {
            String url = (String)arg;
            SplashActivity activity = (SplashActivity)this.target;
            // The flag is set before either start path, so it is already true when finish() runs.
            activity.isToMain = true;
            // Without a URL the browser starts with a bare intent. Otherwise the parsed URL
            // becomes the intent's data.
            if (url == null) {
               activity.startActivity(new Intent(activity, BrowserActivity.class));
            } else {
               Intent intent = new Intent(activity, BrowserActivity.class);
               intent.setData(Uri.parse(url));
               activity.startActivity(intent);
            }

            // finish() runs after startActivity, so the splash activity is removed whichever
            // intent was sent.
            activity.finish();
            return Unit.INSTANCE;
         }
      }
   }
}
