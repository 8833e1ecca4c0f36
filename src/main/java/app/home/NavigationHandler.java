package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.MutableIntState;
import state.MutableState2;

import network.NetworkChecker;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import com.daldaro.browser.BrowserUiState;
import com.daldaro.browser.data.NavigationItem;
import com.daldaro.browser.vm.ProxyViewModel;

import scheduling.IoDispatcher;
import scheduling.SchedulerDispatcher;

import scopes.CoroutineScopeImpl;

import app.browser.home.BrowserViewModel;
import app.browser.home.RefreshIndexDataAction;
import app.web.screen.ReportTimerTask;
import app.web.screen.WebReportViewModel;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationType;

import java.util.Timer;

/**
 * Handles selection of a bottom page index: updates page state, starts or stops the web report
 * timer, and issues per-type requests.
 */
public final class NavigationHandler implements Function1 {

  public final NetworkChecker networkChecker;
  public final CoroutineScopeImpl scope;
  public final WebReportViewModel reportHolder;
  public final BrowserViewModel viewModel;
  public final ProxyViewModel proxyViewModel;
  public final MutableIntState loadingState;
  public final MutableIntState pageState;
  public final MutableState2 uiStateFlow;

  public NavigationHandler(NetworkChecker networkChecker, CoroutineScopeImpl scope, WebReportViewModel reportHolder, BrowserViewModel viewModel, ProxyViewModel proxyViewModel, MutableIntState loadingState, MutableIntState pageState, MutableState2 uiStateFlow) {
    this.networkChecker = networkChecker;
    this.scope = scope;
    this.reportHolder = reportHolder;
    this.viewModel = viewModel;
    this.proxyViewModel = proxyViewModel;
    this.loadingState = loadingState;
    this.pageState = pageState;
    this.uiStateFlow = uiStateFlow;
  }

  @Override
  public final Object invoke(Object obj) {
    int pageIdx = (Integer) obj;
    MutableIntState loadingState = this.loadingState;
    // The network check runs only when page 0 is chosen while the loading state is still 0 and the
    // network is connected. The state is read before it is overwritten below.
    if (pageIdx == 0) {
      if (loadingState.get() == 0 && this.networkChecker.isConnected()) {
        CoroutineBuilders.launch(
            this.scope, null, null, new NetworkCheckAction(this.networkChecker, null), 3);
      }
    }

    // Both states take the index before the lookup, so an out-of-range index is still stored.
    loadingState.set(pageIdx);
    this.pageState.set(pageIdx);
    // A failed lookup or cast is printed and swallowed. The states stay updated and no request is
    // sent.
    try {
      NavigationItem navigationItem =
          (NavigationItem) ((BrowserUiState) this.uiStateFlow.getValue()).getHomeExtraBottoms().get(pageIdx);
      if (navigationItem.getType() == NavigationType.WEB) {
        WebReportViewModel holder = this.reportHolder;
        // At most one timer exists, so repeated WEB selections do not stack. 300000 ms means the
        // first report fires after 5 minutes, then every 5 minutes. The timer thread is not a
        // daemon.
        if (holder.reportTimer == null) {
          Timer timer = new Timer("web_report", false);
          timer.scheduleAtFixedRate(
              new ReportTimerTask(holder), 300000L, 300000L);
          holder.reportTimer = timer;
        }
      } else {
        // Leaving a WEB page cancels and clears the timer, so the next WEB selection waits a fresh
        // 5 minutes.
        Timer timer = this.reportHolder.reportTimer;
        if (timer != null) {
          timer.cancel();
        }
        this.reportHolder.reportTimer = null;
      }

      if (navigationItem.getType() == NavigationType.HOME) {
        this.viewModel.requestSecretData(navigationItem.getId(), "home");
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        SchedulerDispatcher context = Dispatchers.INSTANCE;
        CoroutineBuilders.launch(
            scope,
            IoDispatcher.INSTANCE,
            null,
            new RefreshIndexDataAction(this.viewModel, null),
            2);
      }

      if (navigationItem.getType() == NavigationType.MINE) {
        this.viewModel.requestSecretData(navigationItem.getId(), "mine");
        // Besides its request, MINE also disables the proxy.
        this.proxyViewModel.setEnabled(false);
      }

      if (navigationItem.getType() == NavigationType.GOSSIP) {
        this.viewModel.requestSecretData(navigationItem.getId(), "gossip");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
