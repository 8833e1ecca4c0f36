/*
 * Passes each lifecycle event to the held controller: the event's target state goes into its field
 * r and, when c_4 is set, into field d of each entry in the list j0 returns for g, followed by a
 * call to c.
 */
package l3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class NavControllerLifecycleObserver implements LifecycleEventObserver {

    public final k_2 a;

    public NavControllerLifecycleObserver(k_2 controller) {
        this.a = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        k_2 controller = this.a;
        S6.l_2.f(controller, "this$0");
        controller.r = event.getTargetState();
        // When c_4 is null, only r changes; entries keep their earlier d.
        if (controller.c_4 != null) {
            for (h_2 entry : (ArrayList<h_2>) E6.r_2.j0(controller.g)) {
                entry.getClass();
                entry.d = event.getTargetState();
                entry.c();
            }
        }
    }
}
