/*
 * Stores a modifier, an IndexGroup, two callbacks and a flags value. On each g call it passes them
 * to IndexScreens.renderGroup, with the first argument cast to V.j_2.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexGroup;

public final class GroupScreenBinder implements R6.p_2 {
    public final h0.h_2 config;
    public final int flags;
    public final IndexGroup layout;
    public final R6.l_2 onFirst;
    public final R6.l_2 onSecond;

    public GroupScreenBinder(h0.h_2 modifier, IndexGroup indexGroup, R6.l_2 function1, R6.l_2 function12, int i4) {
        this.config = modifier;
        this.layout = indexGroup;
        // onFirst and onSecond reach renderGroup in the same order they were given to the
        // constructor.
        this.onFirst = function1;
        this.onSecond = function12;
        this.flags = i4;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        h0.h_2 modifier = this.config;
        IndexGroup indexGroup = this.layout;
        R6.l_2 function1 = this.onFirst;
        R6.l_2 function12 = this.onSecond;
        // The lowest bit of flags is set before D6.g_2.G; for example, 0 becomes 1.
        int i5 = this.flags | 1;
        int changed = D6.g_2.G(i5);
        IndexScreens.renderGroup(modifier, indexGroup, function1, function12, composer, changed);
        return D6.t_2.a;
    }
}
