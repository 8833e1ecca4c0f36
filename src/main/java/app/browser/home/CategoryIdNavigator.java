/*
 * Forwards an Integer id unchanged to the navigator's openHotDetail callback; the id is never
 * unboxed, so null passes through, while a non-Integer argument throws ClassCastException.
 */
package app.browser.home;

public final class CategoryIdNavigator implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final BrowserNavigator navigator;

    public CategoryIdNavigator(BrowserNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public final kotlin.Unit invoke(Object p) {
        Integer id = (Integer) p;
        navigator.openHotDetail.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
