/*
 * Renders ContentRenderer's content when Compose calls it with a Composer. It passes the captured
 * flags, with bit 0 set, through updateChangedFlags. The boxed second argument is ignored.
 */
package compose;

import core.RecomposeFlags;
import core.Unit;

import functions.Function2;

import runtime.Composer;

public final class ContentWrapper implements Function2 {
    public final int flags;

    public ContentWrapper(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        object = (Composer)object;
        ((Integer)changed).intValue();
        ContentRenderer.render(RecomposeFlags.updateChangedFlags(this.flags | 1), (Composer)object);
        return Unit.INSTANCE;
    }
}
