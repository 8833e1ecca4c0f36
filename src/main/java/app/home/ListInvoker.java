/*
 * Function2 that re-runs HomeScreenKt.showDownloadList with the captured list, index, view models,
 * handler and flags each time it is invoked with a Composer and a boxed Integer, and returns Unit.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.Composer;

import runtime.ComposeFlags;

import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;

public final class ListInvoker implements Function2 {

  public final List items;
  public final int index;
  public final BrowserViewModel viewModel;
  public final DownloadViewModel settings;
  public final NavigationHandler handler;
  public final int flags;

  public ListInvoker(List items, int index, BrowserViewModel viewModel, DownloadViewModel settings, NavigationHandler handler, int flags) {
    this.items = items;
    this.index = index;
    this.viewModel = viewModel;
    this.settings = settings;
    this.handler = handler;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object composer2) {
    Composer composer3 = (Composer) composer;
    ((Integer) composer2).intValue();
    // The lowest bit of flags is set before updateChangedFlags, so 4 becomes 5; the result is
    // passed as the final argument.
    int changed1 = ComposeFlags.updateChangedFlags(flags | 1);
    HomeScreenKt.showDownloadList(items, index, viewModel, settings, handler, composer3, changed1);
    return Unit.INSTANCE;
  }
}
