package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.MutableIntState;

import app.browser.home.BrowserNavigator;

public final class DispatchAction implements Function0 {

  public final int kind;
  public final Object target;

  public DispatchAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Kind 0 resets the int state to 0. Any other kind expects a BrowserNavigator; another target
    // type throws ClassCastException.
    switch (kind) {
      case 0:
        ((MutableIntState) target).set(0);
        return Unit.INSTANCE;
      default:
        {
          ((BrowserNavigator) target).sheetHandler.invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
