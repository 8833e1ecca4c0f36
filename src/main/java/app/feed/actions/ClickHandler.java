/*
 * Reacts to a click in one of three ways, chosen by kind. Kind 0 flips a boolean state and passes
 * the player to a function held in another state. Kind 1 reports the click on a gossip item
 * through a coroutine, then opens its url. Kind 2 is set by the three-argument constructor: it
 * reports an ad click, passes the ad url on, and sets the data state to false. The argument is
 * used only by kinds 1 and 2.
 */
package app.feed.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.media3.exoplayer.ExoPlayer;

import app.browser.home.BrowserViewModel;
import app.gossip.list.GossipClickTask;
import com.daldaro.browser.data.GossipData;
import com.daldaro.browser.data.HomeADMedia;
import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

public final class ClickHandler implements Function1 {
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
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0: {
            MutableState toggled = (MutableState)this.data;
            // The state must hold a non-null Boolean, because the unboxing for the negation throws
            // on null.
            toggled.setValue(!(Boolean)toggled.getValue());
            ((Function1)((MutableState)this.callback).getValue()).invoke((ExoPlayer)this.target);
            return Unit.INSTANCE;
         }
         case 1: {
            // The argument is only null-checked here; the item that is reported and opened is the
            // GossipData captured at construction.
            Intrinsics.checkNotNullParameter((GossipData)obj, "it");
            GossipData gossip = (GossipData)this.data;
            String id = String.valueOf(gossip.getId());
            String url = gossip.getUrl();
            // A null url is reported as an empty string. GossipClickTask receives the id, the
            // constant 1 and this string.
            String reportUrl = url == null ? "" : url;
            GossipListViewModel viewModel = (GossipListViewModel)this.target;
            Intrinsics.checkNotNullParameter(id, "id");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GossipClickTask(id, 1, reportUrl, null));
            String openUrl = gossip.getUrl();
            // When the url is null the click is still reported, but nothing is opened.
            if (openUrl != null) {
               ((Function1)this.callback).invoke(openUrl);
            }

            return Unit.INSTANCE;
         }
         default: {
            HomeADMedia media = (HomeADMedia)obj;
            Intrinsics.checkNotNullParameter(media, "it");
            String id = String.valueOf(media.getId());
            String url = media.getUrl();
            ((BrowserViewModel)this.target).clickAd(id, url);
            String openUrl = media.getUrl();
            ((Function1)this.callback).invoke(openUrl);
            ((MutableState)this.data).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fixes kind to 2. The parameter order differs from the general constructor, so callers must
    * match the types rather than the positions.
    */
   public ClickHandler(BrowserViewModel target, Function1 callback, MutableState data) {
      this.kind = 2;
      this.target = target;
      this.callback = callback;
      this.data = data;
   }
}
