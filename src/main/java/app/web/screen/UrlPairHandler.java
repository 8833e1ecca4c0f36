/*
 * Receives a URL and a title and starts a LoadUrlEffect coroutine on the captured scope, returning
 * before that coroutine runs.
 */
package app.web.screen;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class UrlPairHandler implements Function2 {

    public final CoroutineScope scope;

    public UrlPairHandler(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String url = (String) first;
        String title = (String) second;
        // LoadUrlEffect takes the title first and the URL second, the reverse of this method's
        // parameters.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUrlEffect(title, url, null));
        return Unit.INSTANCE;
    }
}
