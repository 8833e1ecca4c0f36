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

public final class ResetLoadingAction implements Function0<Unit> {

  public final BrowserViewModel viewModel;
  public final MutableState loadingState;

  public ResetLoadingAction(BrowserViewModel viewModel, MutableState loadingState) {
    this.viewModel = viewModel;
    this.loadingState = loadingState;
  }

  @Override
  public final Unit invoke() {
    // The loading flag is cleared before the loader starts. Running it in the view model scope
    // ties its lifetime to the view model. 3 leaves both context and start mode at their defaults.
    loadingState.setValue(Boolean.FALSE);
    BrowserViewModel vm = viewModel;
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(vm),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new DialogAdLoader(vm, null));
    return Unit.INSTANCE;
  }
}
