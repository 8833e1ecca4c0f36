/*
 * Unboxes the Integer id, so a null id throws NullPointerException, and passes it with the String
 * title to the navigator's openGossipDetail.g.
 */
package app.browser.home;

public final class GossipNavigator implements R6.p_2 {

    public final BrowserNavigator navigator;

    public GossipNavigator(BrowserNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public final Object g(Object p1, Object p2) {
        Integer id = (Integer) p1;
        int unboxedId = id;
        String title = (String) p2;
        navigator.openGossipDetail.g(unboxedId, title);
        return D6.t_2.a;
    }
}
