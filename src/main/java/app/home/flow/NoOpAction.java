/*
 * Returns D6.t_2.a from a for every variant, because both switch branches return that value and do
 * nothing else.
 */
package app.home.flow;

public final class NoOpAction implements R6.a_2 {
    public final int variant;

    public NoOpAction(int i4) {
        this.variant = i4;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return D6.t_2.a;
            default:
                return D6.t_2.a;
        }
    }
}
