/*
 * Creates a new mutable state holding false, using the default equality policy, each time it is
 * called, so callers never share a flag.
 */
package app.ui.gossip;

import functions.Function0;

import runtime.DefaultEqualityPolicy;

import snapshot.StateFactory;

public final class MutableBooleanFactory implements Function0 {
    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE, DefaultEqualityPolicy.INSTANCE);
    }
}
