/*
 * Function2 that re-runs the HomeScreen composable with arguments captured at construction. When
 * it is invoked with a Composer and a boxed Integer, it passes the fifteen captured view models
 * and callbacks in field order, then the Composer, then two flag values derived from flagsA and
 * flagsB, and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.Composer;

import runtime.ComposeFlags;

import app.browser.home.BrowserViewModel;
import category.ShortsDelegate;
import app.download.ui.DownloadViewModel;

import com.daldaro.browser.ui.gossip.GossipViewModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import com.daldaro.browser.vm.ProxyViewModel;

public final class HomeScreenRecomposer implements Function2 {

  public final BrowserViewModel owner;
  public final ProxyViewModel proxyViewModel;
  public final Function1 onNavigate;
  public final Function0 onGoBack;
  public final DownloadViewModel settings;
  public final ShortsDelegate shortsDelegate;
  public final HotShortsViewModel hotShortsViewModel;
  public final GossipViewModel gossipViewModel;
  public final Function0 onHome;
  public final Function0 onMine;
  public final Function0 onGossip;
  public final Function0 onRefresh;
  public final Function0 onSearch;
  public final Function1 onItemClick;
  public final Function2 onBack;
  public final int flagsA;
  public final int flagsB;

  /**
   * Parameters are stored by position, not by name: onHomeLoaded goes to onGoBack,
   * onSettingsChanged to onMine, onShortsChanged to onRefresh, onOpenSearchClick to onItemClick
   * and onGossipClick to onBack, so callers must pass them in this order.
   */
  public HomeScreenRecomposer(
      BrowserViewModel homeViewModel,
      ProxyViewModel proxyViewModel,
      Function1 onNavigate,
      Function0 onHomeLoaded,
      DownloadViewModel settings,
      ShortsDelegate shortsCategory,
      HotShortsViewModel hotShortsViewModel,
      GossipViewModel gossipViewModel,
      Function0 onHomeChanged,
      Function0 onSettingsChanged,
      Function0 onGossipChanged,
      Function0 onShortsChanged,
      Function0 onOpenSearchChanged,
      Function1 onOpenSearchClick,
      Function2 onGossipClick,
      int flagsA,
      int flagsB) {
    this.owner = homeViewModel;
    this.proxyViewModel = proxyViewModel;
    this.onNavigate = onNavigate;
    this.onGoBack = onHomeLoaded;
    this.settings = settings;
    this.shortsDelegate = shortsCategory;
    this.hotShortsViewModel = hotShortsViewModel;
    this.gossipViewModel = gossipViewModel;
    this.onHome = onHomeChanged;
    this.onMine = onSettingsChanged;
    this.onGossip = onGossipChanged;
    this.onRefresh = onShortsChanged;
    this.onSearch = onOpenSearchChanged;
    this.onItemClick = onOpenSearchClick;
    this.onBack = onGossipClick;
    this.flagsA = flagsA;
    this.flagsB = flagsB;
  }

  @Override
  public final Object invoke(Object composer, Object composer2) {
    Composer composer3 = (Composer) composer;
    ((Integer) composer2).intValue();
    // Only flagsA gets its lowest bit set before conversion, so 6 becomes 7 and 7 stays 7; flagsB
    // is converted unchanged.
    int changed1 = ComposeFlags.updateChangedFlags(flagsA | 1);
    // Arguments follow the constructor's field order, so reordering either the fields or the
    // parameters changes which callback HomeScreen receives.
    HomeScreenKt.HomeScreen(
        owner,
        proxyViewModel,
        onNavigate,
        onGoBack,
        settings,
        shortsDelegate,
        hotShortsViewModel,
        gossipViewModel,
        onHome,
        onMine,
        onGossip,
        onRefresh,
        onSearch,
        onItemClick,
        onBack,
        composer3,
        changed1,
        ComposeFlags.updateChangedFlags(flagsB));
    return Unit.INSTANCE;
  }
}
