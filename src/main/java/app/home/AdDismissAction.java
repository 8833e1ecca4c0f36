package app.home;

import androidx.lifecycle.ViewModelKt;

import app.browser.home.BrowserViewModel;
import app.browser.home.DialogAdLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/** The home ad dialog's close: hides it, then shows the next ad. */
public final class AdDismissAction implements Function0<Unit> {

  public final BrowserViewModel viewModel;
  public final MutableState dialogShown;

  public AdDismissAction(BrowserViewModel viewModel, MutableState dialogShown) {
    this.viewModel = viewModel;
    this.dialogShown = dialogShown;
  }

  @Override
  public final Unit invoke() {
    // The dialog is hidden before the loader starts. Running it in the view model scope
    // ties its lifetime to the view model.
    dialogShown.setValue(Boolean.FALSE);
    BrowserViewModel vm = viewModel;
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(vm),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new DialogAdLoader(vm, null));
    return Unit.INSTANCE;
  }
}
