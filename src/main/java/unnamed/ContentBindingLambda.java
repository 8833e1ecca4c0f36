/*
 * Captures the arguments of one ContentScreen.showContent call as a two-argument function, so the
 * call can be repeated with whatever Composer is passed in.
 */
package unnamed;

import screens.ContentScreen;

import runtime.RecomposeFlags;
import runtime.Unit;

import app.home.flow.StartupTask;

import functions.Function2;

import compose.Composer;

public final class ContentBindingLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String message;
    public final StartupTask config;
    public final int flags;

    public ContentBindingLambda(boolean enabled, String title, String subtitle, String message, StartupTask config, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer second argument is ignored; the captured flags, with the lowest bit set, go
        // through updateChangedFlags before the call.
        ContentScreen.showContent(this.enabled, this.title, this.subtitle, this.message, this.config, composer, RecomposeFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
