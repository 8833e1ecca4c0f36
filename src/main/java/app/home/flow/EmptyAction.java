/*
 * An R6.a_2 whose a method does no work and only returns D6.t_2.a.
 */
package app.home.flow;

public final class EmptyAction implements R6.a_2 {
    @Override
    public final Object a() {
        return D6.t_2.a;
    }
}
