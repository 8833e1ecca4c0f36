/*
 * Runs an action chosen by kind: kind 0 sets the target int state to 0, and any other kind runs
 * the target BrowserNavigator's openSettings.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import app.browser.home.BrowserNavigator;

public final class DispatchAction implements Function0<Unit> {

  public final int kind;
  public final Object target;

  public DispatchAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Unit invoke() {
    // target must have the type its kind expects, or the cast throws.
    switch (kind) {
      case 0:
        ((MutableIntState) target).setIntValue(0);
        return Unit.INSTANCE;
      default:
        {
          ((BrowserNavigator) target).openSettings.invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
