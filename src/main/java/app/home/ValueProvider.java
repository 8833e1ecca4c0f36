/*
 * Creates a new structurally compared mutable state on each call: kind 0 starts at false, and any
 * other kind starts at null.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import snapshot.SnapshotStates;

import state.StructuralEquality;

public final class ValueProvider implements Function0 {

  public final int kind;

  public ValueProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return SnapshotStates.mutableStateOf(Boolean.FALSE, StructuralEquality.INSTANCE);
      default:
        return SnapshotStates.mutableStateOf(null, StructuralEquality.INSTANCE);
    }
  }
}
