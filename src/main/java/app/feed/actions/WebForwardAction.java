/*
 * Runs one deferred action, chosen by kind. Kind 0 starts an ExoPlayer and sets the given state to
 * true. Any kind other than 0 or 1 pops the latest URL from a shared WebViewPool, records the
 * WebView's original URL in the pool's titles, and passes a non-blank URL to the callback.
 */
package app.feed.actions;

import androidx.compose.runtime.MutableState;

import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import logging.AppLogger;
import app.web.screen.WebViewPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WebForwardAction implements Function0 {
   public final int kind;
   public final Object target;
   public final Object extra;

   public WebForwardAction(Object target, int kind, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 0:
               ((ExoPlayer)this.target).play();
               ((MutableState)this.extra).setValue(Boolean.TRUE);
               return Unit.INSTANCE;
            case 1:
               // coil-gif's own decode lambda (ImageDecoderDecoder's private source, options and header
               // listener): the app never makes this kind, coil-gif decodes GIFs itself.
               throw new UnsupportedOperationException("coil-gif ImageDecoderDecoder internals");
            default: {
               WebView webView = (WebView)this.target;
               Function1 onUrl = (Function1)this.extra;
               // The shared pool is created on first use; the check is repeated inside the class
               // lock so a pool set by another thread meanwhile is reused.
               WebViewPool pool = WebViewPool.instance;
               if (pool == null) {
                  synchronized (WebViewPool.class) {
                     pool = WebViewPool.instance;
                     if (pool == null) {
                        pool = new WebViewPool();
                        WebViewPool.instance = pool;
                     }
                  }
               }

               String url;
               try {
                  // If removal fails, for example on an empty list, titles stays unchanged because
                  // the add comes after it; the error is logged and url falls back to empty.
                  url = pool.urls.removeLast();
                  pool.titles.addLast(String.valueOf(webView.getOriginalUrl()));
               } catch (Exception e) {
                  AppLogger.log(WebViewPool.class.getName(), String.valueOf(e.getMessage()));
                  url = "";
               }

               // An empty or whitespace-only URL skips the callback.
               if (!StringsKt.isBlank(url)) {
                  onUrl.invoke(url);
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows any failure unchanged, checked exceptions included, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable escape without a throws clause; the return
    * type only lets callers write "throw".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
