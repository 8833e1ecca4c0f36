package app.browser.home;

public final class CategoryIdNavigator implements R6.l_2 {

    public final BrowserNavigator navigator;

    public CategoryIdNavigator(BrowserNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public final Object b(Object p) {
        Integer id = (Integer) p;
        navigator.snackbarHandler.b(id);
        return D6.t_2.a;
    }
}
