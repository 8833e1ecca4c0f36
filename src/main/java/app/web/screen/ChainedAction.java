package app.web.screen;

import S.c2_2;

import V.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {

    public final Function0 first;
    public final h7.c_2 scope;
    public final c2_2 session;
    public final m0_2 store;

    public ChainedAction(
        Function0 first,
        h7.c_2 scope,
        c2_2 session,
        m0_2 store
    ) {
        this.first = first;
        this.scope = scope;
        this.session = session;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        c7.f_2.b(this.scope, null, null, new BottomSheetStateEffect(this.session, this.store, null), 3);
        return Unit.INSTANCE;
    }
}
