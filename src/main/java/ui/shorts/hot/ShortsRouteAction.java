package ui.shorts.hot;

import lazygrid.GridState;

import runtime.Unit;
import runtime.ValuePair;

import functions.Function0;

import compose.MutableState;
import compose.SnapshotMutableState;

import media.VideoPlayer;

import app.browser.home.BrowserNavigator;

import coroutines.CoroutineBuilders;

import routes.RouteOptionsBuilder;

import com.daldaro.browser.ui.web.NavigateBackRunner;
import com.daldaro.browser.ui.web.WebViewNavigator;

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
        // The type of target must match kind, or the cast throws. Any kind other than 0, 1 or 2
        // takes the default branch.
        switch(this.kind) {
            case 0: {
                GridState state = (GridState)this.target;
                int firstIndex = state.firstVisibleItemIndex();
                // Pairs the first visible index with the last item index. For example, 10 items
                // give (first, 9); an empty grid gives -1 as the second value.
                return new ValuePair<>(firstIndex, state.layoutInfo().totalItemsCount() - 1);
            }
            case 1: {
                WebViewNavigator navigator = (WebViewNavigator)this.target;
                NavigateBackRunner runner = new NavigateBackRunner(navigator, null);
                // Back navigation is started as a coroutine in the navigator's own scope rather
                // than run inline.
                CoroutineBuilders.launch(navigator.scope, null, null, runner, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState playerState = (SnapshotMutableState)this.target;
                // Pauses only when playing; the player is read from the state on each access.
                if(((VideoPlayer)playerState.getValue()).isPlaying()) {
                    ((VideoPlayer)playerState.getValue()).pause();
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
