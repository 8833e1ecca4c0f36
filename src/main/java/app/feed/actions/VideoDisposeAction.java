/*
 * Runs one action chosen by kind and returns t_2.a. Kind 0 logs and removes the video's url entry
 * from a LinkedHashMap. Kind 1 passes the ad data to an R6.l_2. Kind 2 passes the string to
 * PasscodeKeyHandler.handle. Any other kind launches an InvokeOnBackCoroutine wrapping data
 * through c7.f_2.b on the target.
 */
package app.feed.actions;

import app.calc.PasscodeKeyHandler;
import app.log.AppLogger;
import com.daldaro.browser.data.GossipDetailData;
import com.daldaro.browser.ui.search.InvokeOnBackCoroutine;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoDisposeAction implements R6.a_2 {
   public final int kind;
   public final Object target;
   public final Object data;

   public VideoDisposeAction(Object target, int kind, Object data) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            AppLogger.log("GossipDetailContent onVideoDispose");
            GossipDetailData.Video video = (GossipDetailData.Video)this.data;
            String url = video.getUrl();
            Map players = (LinkedHashMap)this.target;
            // The url is read again for the removal; if it changes between the two reads, the
            // entry that was checked is not the one removed. A missing key leaves the map
            // unchanged.
            if (players.containsKey(url)) {
               players.remove(video.getUrl());
            }

            return D6.t_2.a;
         }
         case 1:
            ((R6.l_2)this.target).b((GossipDetailData.GossipDetailAD)this.data);
            return D6.t_2.a;
         case 2:
            ((PasscodeKeyHandler)this.target).handle((String)this.data);
            return D6.t_2.a;
         default: {
            // The coroutine wraps data, which must be an R6.a_2, while target must be an h7.c_2.
            InvokeOnBackCoroutine coroutine = new InvokeOnBackCoroutine((R6.a_2)this.data, null);
            c7.f_2.b((h7.c_2)this.target, null, null, coroutine, 3);
            return D6.t_2.a;
         }
      }
   }
}
