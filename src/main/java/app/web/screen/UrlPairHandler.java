package app.web.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UrlPairHandler implements Function2 {

    public final h7.c_2 scope;

    public UrlPairHandler(h7.c_2 scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String text = (String) first;
        String url = (String) second;
        c7.f_2.b(this.scope, null, null, new LoadUrlEffect(url, text, null), 3);
        return Unit.INSTANCE;
    }
}
