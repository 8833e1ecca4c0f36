/*
 * Returns a value chosen by kind. Kind 0 sizes a cache from a fraction of the app's memory class
 * and returns an N3.d_2 that pairs a size-dependent object with a shared N3.f_2. Kind 1 parses the
 * Content-Type header of an O3.a_2 into an x_2, or returns null. Any other kind reloads the
 * WebView target and returns t_2.a.
 */
package app.cache.init;

import D6.t_2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import r7.x_2;

public final class MemoryCacheSupplier implements R6.a_2 {
   public final int kind;
   public final Object target;

   public MemoryCacheSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object a() {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            Context context = ((g_2.a_2)target).a;
            Bitmap.Config defaultConfig = U3.j_2.a;
            // The fraction starts at 0.2 and drops to 0.15 on a low-RAM device; if the
            // ActivityManager lookup throws, 0.2 is kept.
            double percent = 0.2;

            try {
               Object systemService = context.getSystemService(ActivityManager.class);
               S6.l_2.c(systemService);
               if (((ActivityManager)systemService).isLowRamDevice()) {
                  percent = 0.15;
               }
            } catch (Exception e) {
            }

            N3.f_2 weakCache = new N3.f_2();
            int cacheSize;
            if (percent > 0.0) {
               Bitmap.Config sizingConfig = U3.j_2.a;
               // 256 is the fallback figure used when the memory-class lookup below throws.
               int memoryClass = 256;

               try {
                  Object systemService = context.getSystemService(ActivityManager.class);
                  S6.l_2.c(systemService);
                  ActivityManager manager = (ActivityManager)systemService;
                  // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                  memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                        : manager.getMemoryClass();
               } catch (Exception e) {
               }

               double kilobyte = 1024;
               // Memory class is in megabytes, so it is scaled to bytes. Example: 0.2 × 256 × 1024
               // × 1024 = 53,687,091.2, which the cast truncates to 53,687,091.
               cacheSize = (int)(percent * memoryClass * kilobyte * kilobyte);
            } else {
               cacheSize = 0;
            }

            // A positive size selects N3.e_2 with that size; otherwise N3.a_2 is used. Both wrap
            // the same weakCache instance that is also passed to N3.d_2.
            N3.g_2 strongCache = cacheSize > 0 ? new N3.e_2(cacheSize, weakCache) : new N3.a_2(weakCache);
            return new N3.d_2(strongCache, weakCache);
         }
         case 1: {
            String contentType = ((O3.a_2)target).f.c("Content-Type");
            x_2 mediaType = null;
            if (contentType != null) {
               try {
                  // A malformed header throws IllegalArgumentException, which is swallowed, so the
                  // method returns null exactly as it does when the header is absent.
                  mediaType = s7.e_2.a(contentType);
               } catch (IllegalArgumentException e) {
               }
            }

            return mediaType;
         }
         default:
            ((WebView)target).reload();
            return t_2.a;
      }
   }
}
