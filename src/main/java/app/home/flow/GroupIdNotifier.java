/*
 * Passes the stored group's id to the stored callback each time a runs, then returns D6.t_2.a.
 */
package app.home.flow;

import com.daldaro.browser.data.IndexGroup;

public final class GroupIdNotifier implements R6.a_2 {
    public final R6.l_2 callback;
    public final IndexGroup group;

    public GroupIdNotifier(R6.l_2 function1, IndexGroup indexGroup) {
        this.callback = function1;
        this.group = indexGroup;
    }

    @Override
    public final Object a() {
        // getId returns a boxed Integer, and it is handed on without unboxing.
        Integer id = this.group.getId();
        this.callback.b(id);
        return D6.t_2.a;
    }
}
