package app.feed.actions;

import G3.v_2$c;

import V.m0_2;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import app.download.ui.DownloadItemClickAction;
import app.log.AppLog;
import app.web.screen.WebViewPool;

public final class ImageLoadTask implements R6.a_2 {
   public final int kind;
   public final Object target;
   public final Object extra;

   public ImageLoadTask(Object target, int kind, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object a() {
      try {
         switch (this.kind) {
            case 0:
               ((ExoPlayer)this.target).t();
               ((m0_2)this.extra).setValue(Boolean.TRUE);
               return D6.t_2.a;
            case 1: {
               S6.u_2 sampledFlag = (S6.u_2)this.extra;
               S6.y_2 decoderRef = new S6.y_2<>();
               G3.v_2 request = (G3.v_2)this.target;
               G3.x_2 source = request.a;
               if (request.c) {
                  J7.i_2 buffer = source.i();
                  // GIF sources get their frame delays rewritten before decoding
                  if (buffer.z(0L, G3.q_2.b) || buffer.z(0L, G3.q_2.a)) {
                     J7.F_2 rewritten = J7.x_2.b(new G3.p_2(source.i()));
                     Context context = request.b.a;
                     source = new G3.z_2(rewritten, new DownloadItemClickAction(1, context), null);
                  }
               }

               try {
                  return ImageDecoder.decodeDrawable(request.b(source), new v_2$c(decoderRef, request, sampledFlag));
               } finally {
                  ImageDecoder decoder = (ImageDecoder)decoderRef.a;
                  if (decoder != null) {
                     decoder.close();
                  }

                  source.close();
               }
            }
            default: {
               WebView webView = (WebView)this.target;
               R6.l_2 onUrl = (R6.l_2)this.extra;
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
                  url = pool.urls.removeLast();
                  pool.titles.addLast(String.valueOf(webView.getOriginalUrl()));
               } catch (Exception e) {
                  AppLog.log(WebViewPool.class.getName(), String.valueOf(e.getMessage()));
                  url = "";
               }

               if (!a7.p_2.L(url)) {
                  onUrl.b(url);
               }

               return D6.t_2.a;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
