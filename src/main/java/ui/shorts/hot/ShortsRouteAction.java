package ui.shorts.hot;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import androidx.media3.common.Player;

import app.browser.home.BrowserNavigator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import routes.RouteOptionsBuilder;

import com.daldaro.browser.ui.web.NavigateBackRunner;
import com.daldaro.browser.ui.web.WebViewNavigator;

/**
 * Runs one of four actions chosen by kind, casting target to the type that kind expects. Kind 0
 * reads a grid's visible range, 1 starts back navigation, 2 pauses a player, and any other value
 * opens the download route. A target of the wrong type throws ClassCastException when invoke runs.
 */
public final class ShortsRouteAction implements Function0 {

    // Selects which action invoke() performs on the target.
    public final int kind;

    public final Object target;

    public ShortsRouteAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                LazyGridState state = (LazyGridState)this.target;
                int firstIndex = state.getFirstVisibleItemIndex();
                // The pair holds the first visible index and the last item index, so 30 items with
                // item 4 at the top give (4, 29). An empty grid gives -1 as the second value.
                return new Pair<>(firstIndex, state.getLayoutInfo().getTotalItemsCount() - 1);
            }
            case 1: {
                WebViewNavigator navigator = (WebViewNavigator)this.target;
                NavigateBackRunner runner = new NavigateBackRunner(navigator, null);
                // Back navigation runs in a coroutine on the navigator's own scope, so invoke
                // returns without waiting for it.
                BuildersKt.launch(navigator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runner);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState playerState = (MutableState)this.target;
                // The player is paused only when it reports playing. Its value is read twice, and
                // a null value throws.
                if(((Player)playerState.getValue()).isPlaying()) {
                    ((Player)playerState.getValue()).pause();
                }
                return Unit.INSTANCE;
            }
            default: {
                RouteOptionsBuilder options = new RouteOptionsBuilder(2);
                ((BrowserNavigator)this.target).navigateToRoute("download_route", options);
                return Unit.INSTANCE;
            }
        }
    }
}
