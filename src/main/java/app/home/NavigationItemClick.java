/*
 * Click callback for the navigation item at a fixed position. It first runs the NavigationHandler
 * with that position, which updates page state and makes its own type-based requests, then
 * requests secret data again based on the type's ordinal. Ordinal 0 uses the label home and also
 * launches an index refresh, ordinal 3 uses mine, and any other ordinal passes the item's web URL.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.daldaro.browser.data.NavigationItem;


import app.browser.home.BrowserViewModel;
import app.browser.home.RefreshIndexDataAction;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationType;

public final class NavigationItemClick implements Function0<Unit> {

  public final NavigationHandler handler;
  public final int position;
  public final NavigationItem navigationItem;
  public final BrowserViewModel viewModel;

  public NavigationItemClick(NavigationHandler handler, int position, NavigationItem navigationItem, BrowserViewModel viewModel) {
    this.handler = handler;
    this.position = position;
    this.navigationItem = navigationItem;
    this.viewModel = viewModel;
  }

  @Override
  public final Unit invoke() {
    Integer index = position;
    // The handler runs first, so its page-state writes and timer changes happen before the
    // requests below.
    handler.invoke(index);
    NavigationItem item = navigationItem;
    NavigationType type = item.getType();
    BrowserViewModel viewModel = this.viewModel;
    switch (type.ordinal()) {
      case 0:
        viewModel.requestSecretData(item.getId(), "home");
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // The index refresh runs on the IO dispatcher.
        BuildersKt.launch(
            scope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            new RefreshIndexDataAction(viewModel, null));
        break;
      case 3:
        viewModel.requestSecretData(item.getId(), "mine");
        break;
      default:
        String id = item.getId();
        String url = item.getWebUrl();
        // A null web URL is replaced with an empty string before the request.
        if (url == null) {
          url = "";
        }
        viewModel.requestSecretData(id, url);
        break;
    }
    return Unit.INSTANCE;
  }
}
