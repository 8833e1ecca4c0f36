/*
 * Handles the choice of a bottom page by index. It may start a network check, records the index in
 * two int states, then looks up the NavigationItem at that index in the current UI state and
 * reacts to its type. WEB pages start a shared five-minute report timer and all other types cancel
 * it. HOME, MINE and GOSSIP each request secret data with their own label, and HOME also refreshes
 * index data. NavigationItemClick calls this handler before making its own requests.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import network.NetworkChecker;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.daldaro.browser.BrowserUiState;
import com.daldaro.browser.data.NavigationItem;
import com.daldaro.browser.vm.ProxyViewModel;


import app.browser.home.BrowserViewModel;
import app.browser.home.RefreshIndexDataAction;
import app.web.screen.ReportTimerTask;
import app.web.screen.WebReportViewModel;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationType;

import java.util.Timer;

public final class NavigationHandler implements Function1 {

  public final NetworkChecker networkChecker;
  public final CoroutineScope scope;
  public final WebReportViewModel reportHolder;
  public final BrowserViewModel viewModel;
  public final ProxyViewModel proxyViewModel;
  public final MutableIntState lastPageState;
  public final MutableIntState pageState;
  public final State uiStateFlow;

  public NavigationHandler(NetworkChecker networkChecker, CoroutineScope scope, WebReportViewModel reportHolder, BrowserViewModel viewModel, ProxyViewModel proxyViewModel, MutableIntState lastPageState, MutableIntState pageState, State uiStateFlow) {
    this.networkChecker = networkChecker;
    this.scope = scope;
    this.reportHolder = reportHolder;
    this.viewModel = viewModel;
    this.proxyViewModel = proxyViewModel;
    this.lastPageState = lastPageState;
    this.pageState = pageState;
    this.uiStateFlow = uiStateFlow;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a non-null Integer; a bad argument throws here, outside the try block.
    int pageIdx = (Integer) obj;
    // The network check runs only when page 0 is chosen while the last page is still 0 and the
    // network is connected. The state is read before it is overwritten below.
    if (pageIdx == 0) {
      if (lastPageState.getIntValue() == 0 && this.networkChecker.isConnected()) {
        // The check is launched in the scope passed to the constructor, not in the view model
        // scope.
        BuildersKt.launch(
            this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkCheckAction(this.networkChecker, null));
      }
    }

    // Both states are written before the lookup, so they change even if the lookup fails.
    lastPageState.setIntValue(pageIdx);
    this.pageState.setIntValue(pageIdx);
    try {
      // An index outside getHomeExtraBottoms() throws and is caught below, which leaves the timer
      // and data requests untouched.
      NavigationItem navigationItem =
          (NavigationItem) ((BrowserUiState) this.uiStateFlow.getValue()).getHomeExtraBottoms().get(pageIdx);
      if (navigationItem.getType() == NavigationType.WEB) {
        WebReportViewModel holder = this.reportHolder;
        // The holder keeps at most one timer. It first fires after 300000 ms (five minutes),
        // repeats at that rate, and runs on a non-daemon thread.
        if (holder.getReportTimer() == null) {
          Timer timer = new Timer("web_report", false);
          timer.scheduleAtFixedRate(
              new ReportTimerTask(holder), 300000L, 300000L);
          holder.setReportTimer(timer);
        }
      } else {
        // Any non-WEB page cancels and clears the timer, so returning to a WEB page starts a new
        // one.
        Timer timer = this.reportHolder.getReportTimer();
        if (timer != null) {
          timer.cancel();
        }
        this.reportHolder.setReportTimer(null);
      }

      if (navigationItem.getType() == NavigationType.HOME) {
        this.viewModel.requestSecretData(navigationItem.getId(), "home");
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        BuildersKt.launch(
            scope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new RefreshIndexDataAction(this.viewModel, null));
      }

      // A MINE page also turns the proxy view model off.
      if (navigationItem.getType() == NavigationType.MINE) {
        this.viewModel.requestSecretData(navigationItem.getId(), "mine");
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
