/*
 * Returns the result of StateFactory.create(0) on every call, as an untyped Function0.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import factory.StateFactory;

public final class DefaultIntProvider implements Function0 {
  @Override
  public final Object invoke() {
    return StateFactory.create(0);
  }
}
