/*
 * With variant 0, a returns the result of C3.d_2.z called with Boolean.FALSE and o1_2.a. Every
 * other variant returns D6.t_2.a.
 */
package app.home.flow;

import V.o1_2;

public final class ResultProvider implements R6.a_2 {
    public final int variant;

    public ResultProvider(int i4) {
        this.variant = i4;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return C3.d_2.z(Boolean.FALSE, o1_2.a);
            case 1:
                return D6.t_2.a;
            default:
                return D6.t_2.a;
        }
    }
}
