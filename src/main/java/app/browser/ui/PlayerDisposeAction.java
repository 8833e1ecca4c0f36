/*
 * Runs when the player for one index goes away. It empties that index's slot in the shared player
 * map and sets the ready state to false. It then launches a PagerScrollCoroutine, built from the
 * player factory, on the main dispatcher within the captured scope.
 */
package app.browser.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerDisposeAction implements Function1 {
    public final HashMap players;
    public final int index;
    public final h7.c_2 scope;
    public final V.m0_2 readyState;
    public final D.b_2 playerFactory;

    public PlayerDisposeAction(HashMap players, int index, h7.c_2 scope, V.m0_2 readyState, D.b_2 playerFactory) {
        this.players = players;
        this.index = index;
        this.scope = scope;
        this.readyState = readyState;
        this.playerFactory = playerFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        Y1.u_2 playerEvent = (Y1.u_2) obj;
        Integer valueOf = this.index;
        // The key stays in the map with a null value, so a later lookup by this index finds no
        // player, just as if the key were absent.
        this.players.put(valueOf, null);
        this.readyState.setValue(Boolean.FALSE);
        j7.c_2 defaultDispatcher = c7.T_2.a;
        d7.f_2 mainDispatcher = h7.o_2.a;
        // Clears the player slot, then continues on the main dispatcher
        PagerScrollCoroutine pagerScrollCoroutine = new PagerScrollCoroutine(this.playerFactory, null);
        c7.f_2.b(this.scope, mainDispatcher, null, pagerScrollCoroutine, 2);
        return Unit.INSTANCE;
    }
}
