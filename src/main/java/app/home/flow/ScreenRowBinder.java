/*
 * Stores two ints, a modifier, content, horizontal and vertical arrangement objects and two more
 * ints. On each g call it forwards them to IndexScreens.renderItemGrid.
 */
package app.home.flow;

public final class ScreenRowBinder implements R6.p_2 {
    public final int columns;
    public final h0.h_2 config;
    public final z.b_2.m_2 layout;
    public final int rows;
    public final d0.a_2 style;
    public final z.b_2.e_2 theme;

    /**
     * columns and rows lead the argument list, and g passes them to renderItemGrid in the same
     * order.
     */
    public ScreenRowBinder(int i4, int i5, h0.h_2 modifier, d0.a_2 content, z.b_2.m_2 horizontal, z.b_2.e_2 vertical, int i6, int i7) {
        this.columns = i4;
        this.rows = i5;
        this.config = modifier;
        this.style = content;
        this.layout = horizontal;
        this.theme = vertical;
        this.flags = i6;
        this.count = i7;
    }

    public final int flags;
    public final int count;

    @Override
    public final Object g(Object obj, Object obj2) {
        V.j_2 composer = (V.j_2) obj;
        int i5 = this.columns;
        int i6 = this.rows;
        h0.h_2 modifier = this.config;
        d0.a_2 content = this.style;
        z.b_2.m_2 horizontal = this.layout;
        z.b_2.e_2 vertical = this.theme;
        // Only flags has its lowest bit set before D6.g_2.G, while count is passed to
        // renderItemGrid unchanged as the final argument.
        int i7 = D6.g_2.G(this.flags | 1);
        IndexScreens.renderItemGrid(i5, i6, modifier, content, horizontal, vertical, composer, i7, this.count);
        return D6.t_2.a;
    }
}
