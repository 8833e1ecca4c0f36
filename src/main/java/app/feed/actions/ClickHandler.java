package app.feed.actions;

import V.m0_2;

import androidx.media3.exoplayer.ExoPlayer;

import app.browser.home.BrowserViewModel;
import app.gossip.list.GossipClickTask;
import com.daldaro.browser.data.GossipData;
import com.daldaro.browser.data.HomeADMedia;
import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

public final class ClickHandler implements R6.l_2 {
   public final int kind;
   public final Object target;
   public final Object data;
   public final Object callback;

   public ClickHandler(Object target, Object data, Object callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.callback = callback;
   }

   @Override
   public final Object b(Object obj) {
      switch (this.kind) {
         case 0: {
            n0.c_2 offset = (n0.c_2)obj;
            m0_2 toggled = (m0_2)this.data;
            toggled.setValue(!(Boolean)toggled.getValue());
            ((R6.l_2)((m0_2)this.callback).getValue()).b((ExoPlayer)this.target);
            return D6.t_2.a;
         }
         case 1: {
            S6.l_2.f((GossipData)obj, "it");
            GossipData gossip = (GossipData)this.data;
            String id = String.valueOf(gossip.getId());
            String url = gossip.getUrl();
            String reportUrl = url == null ? "" : url;
            GossipListViewModel viewModel = (GossipListViewModel)this.target;
            S6.l_2.f(id, "id");
            c7.f_2.b(androidx.lifecycle.N_2.a(viewModel), null, null, new GossipClickTask(id, 1, reportUrl, null), 3);
            String openUrl = gossip.getUrl();
            if (openUrl != null) {
               ((R6.l_2)this.callback).b(openUrl);
            }

            return D6.t_2.a;
         }
         default: {
            HomeADMedia media = (HomeADMedia)obj;
            S6.l_2.f(media, "it");
            String id = String.valueOf(media.getId());
            String url = media.getUrl();
            ((BrowserViewModel)this.target).clickAd(id, url);
            String openUrl = media.getUrl();
            ((R6.l_2)this.callback).b(openUrl);
            ((m0_2)this.data).setValue(Boolean.FALSE);
            return D6.t_2.a;
         }
      }
   }

   public ClickHandler(BrowserViewModel target, R6.l_2 callback, m0_2 data) {
      this.kind = 2;
      this.target = target;
      this.callback = callback;
      this.data = data;
   }
}
