/*
 * Runs one deferred action chosen by kind on target, which must be the type that kind's case casts
 * to, or the cast fails at run time. Kinds 0 to 3 have their own cases, and every other kind
 * flushes the pending work of a coordinator callback's outer object.
 */
package app.ui;

import android.content.Context;
import android.os.Trace;

public final class ComposeTaskRunnable implements Runnable {

    public final int    kind;
    public final Object target;

    public ComposeTaskRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0: {
                androidx.compose.ui.platform.c_2 owner = (androidx.compose.ui.platform.c_2)this.target;
                // Each traced step ends its section in a finally block, so a step that throws
                // still closes its section; the J reset below runs only when both steps return
                // normally.
                Trace.beginSection("measureAndLayout");
                try {
                    owner.d.x(true);
                    basics.Unit dUnit = basics.Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.n();
                } finally {
                    Trace.endSection();
                }
                owner.J = false;
                return;
            }
            case 1: {
                ((menus.Menu)this.target).update(false);
                return;
            }
            case 2: {
                work.InlineExecutor result = new work.InlineExecutor();
                androidx.profileinstaller.c_2.c_3 execute = androidx.profileinstaller.c_2.a;
                Context context = (Context)this.target;
                androidx.profileinstaller.c_2.b(context, result, execute, false);
                return;
            }
            case 3: {
                ((media.Task)this.target).done = true;
                return;
            }
            default:
        }

        ((sync.Coordinator.Callback)this.target).this$0.pending.flush();
    }
}
