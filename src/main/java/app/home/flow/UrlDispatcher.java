/*
 * An R6.a_2 that hands its payload to a target in one of three ways, chosen by the middle
 * constructor argument. Variant 0 passes an IndexItem to an R6.l_2. Variant 1 passes a string,
 * with null replaced by the empty string. Any other variant wraps the payload in a StartAnimation
 * and passes it to c7.f_2.b.
 */
package app.home.flow;

import app.browser.ui.StartAnimation;

import com.daldaro.browser.data.IndexItem;

public final class UrlDispatcher implements R6.a_2 {
    public final int variant;
    public final Object payload;
    public final Object target;

    public UrlDispatcher(Object obj, int i4, Object obj2) {
        this.variant = i4;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ((R6.l_2) this.target).b((IndexItem) this.payload);
                break;
            case 1:
                String str = (String) this.payload;
                // A null payload becomes the empty string, so in this variant the callback never
                // receives null.
                if (str == null) {
                    str = "";
                }
                ((R6.l_2) this.target).b(str);
                break;
            default:
                // The payload must be a w.n_2 here, and the target is cast to h7.c_2 before both
                // reach c7.f_2.b along with two nulls and 3.
                StartAnimation startAnimation = new StartAnimation((w.n_2) this.payload, null);
                c7.f_2.b((h7.c_2) this.target, null, null, startAnimation, 3);
                break;
        }
        return D6.t_2.a;
    }
}
