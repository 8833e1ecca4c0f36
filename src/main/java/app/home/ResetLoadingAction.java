package app.home;

import androidx.lifecycle.ViewModelKt;

import app.browser.home.BrowserViewModel;
import app.browser.home.DialogAdLoader;

import coroutines.CoroutineBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.MutableState2;

public final class ResetLoadingAction implements Function0 {

  public final BrowserViewModel viewModel;
  public final MutableState2 loadingState;

  public ResetLoadingAction(BrowserViewModel viewModel, MutableState2 loadingState) {
    this.viewModel = viewModel;
    this.loadingState = loadingState;
  }

  @Override
  public final Object invoke() {
    // The loading flag is cleared before the loader starts. Running it in the view model scope
    // ties its lifetime to the view model. 3 leaves both context and start mode at their defaults.
    loadingState.setValue(Boolean.FALSE);
    BrowserViewModel vm = viewModel;
    CoroutineBuilders.launch(
        ViewModelKt.getViewModelScope(vm),
        null,
        null,
        new DialogAdLoader(vm, null),
        3);
    return Unit.INSTANCE;
  }
}
