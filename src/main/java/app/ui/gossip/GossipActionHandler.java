/*
 * Routes five unrelated one-argument callbacks through a single Function1, choosing the behaviour
 * by variant and reading primary and secondary differently in each case. Variant 0 reacts to a
 * true flag by launching a GossipReportTask in the GossipListViewModel scope with the item's id
 * and url. Variant 1 fills a RequestBuilder for the push click endpoint, and variant 2 mirrors a
 * boolean into a MutableState and then forwards it. Variant 3 hands a ShortsVideoModel and the
 * flag to a Function2, and any other variant delegates to RemoteApi.DefaultImpls.call. Every case
 * casts without checking, so each variant must be paired with matching primary and secondary
 * types.
 */
package app.ui.gossip;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import http.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import remote.RemoteApi;
import remote.RemoteRepository;

import androidx.compose.runtime.MutableState;

import v4.ApiRequest;

import androidx.lifecycle.ViewModelKt;

import com.daldaro.browser.data.GossipData;
import com.daldaro.browser.data.ShortsVideoModel;
import com.daldaro.browser.ui.gossip.list.GossipListViewModel;

public final class GossipActionHandler implements Function1 {
    /**
     * Variants 0 to 3 have their own branches, and every other value takes the default branch.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public GossipActionHandler(Object primary, int variant, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Only true triggers the report, and false just returns Unit; a null argument
                // throws when it is unboxed.
                if (((Boolean) obj).booleanValue()) {
                    GossipData gossipData = (GossipData) this.secondary;
                    // String.valueOf turns a null id into the text "null" rather than failing.
                    String id = String.valueOf(gossipData.getId());
                    String url = gossipData.getUrl();
                    // A missing url becomes an empty string, so the task always receives a
                    // non-null url.
                    if (url == null) {
                        url = "";
                    }
                    GossipListViewModel gossipListViewModel = (GossipListViewModel) this.primary;
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The coroutine runs in the view model's scope, so it is cancelled together
                    // with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(gossipListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GossipReportTask(id, 2, url, null));
                }
                return Unit.INSTANCE;
            case 1: {
                RequestBuilder builder = (RequestBuilder) obj;
                builder.path = "/app/api/v1/push/clickAd";
                builder.addParam("home", (String) this.primary);
                builder.addParam("url", (String) this.secondary);
                return Unit.INSTANCE;
            }
            case 2: {
                // The state is written before the callback runs, so a callback that reads the
                // state already sees the new value.
                boolean value = ((Boolean) obj).booleanValue();
                ((MutableState) this.secondary).setValue(Boolean.valueOf(value));
                ((Function1) this.primary).invoke(Boolean.valueOf(value));
                return Unit.INSTANCE;
            }
            case 3:
                ((Function2) this.primary).invoke((ShortsVideoModel) this.secondary, Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default: {
                Continuation continuation = (Continuation) obj;
                RemoteRepository repository = (RemoteRepository) this.primary;
                // Unlike the other branches, this returns the result of call itself rather than
                // Unit.
                return RemoteApi.DefaultImpls.call(repository, (ApiRequest) this.secondary, continuation);
            }
        }
    }
}
