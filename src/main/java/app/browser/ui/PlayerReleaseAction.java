/*
 * Drops the player registered for one index by storing null in the shared map and sets the ready
 * state to false; the map key stays in place and the player object itself is not touched.
 */
package app.browser.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerReleaseAction implements Function0 {
    public final HashMap players;
    public final int index;
    public final V.m0_2 readyState;

    public PlayerReleaseAction(HashMap players, int index, V.m0_2 readyState) {
        this.players = players;
        this.index = index;
        this.readyState = readyState;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = this.index;
        this.players.put(valueOf, null);
        this.readyState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
