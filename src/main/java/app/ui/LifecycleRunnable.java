/*
 * Runs one deferred action chosen by kind on target, which must match the type its case casts to,
 * or run fails with ClassCastException. Kinds 0 to 5 have their own cases, and any other kind
 * marks a players.Controller as pending before refreshing it, so the refresh sees the flag already
 * set.
 */
package app.ui;

import android.os.SystemClock;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;

public final class LifecycleRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LifecycleRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The signal argument is not stored; this form always yields kind 4.
     */
    public LifecycleRunnable(final io.sentry.android.core.a_2 anrWatchDog, final signals.Signal signal) {
        this.kind = 4;
        this.target = anrWatchDog;
    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0: {
                ((functions.Function0)this.target).invoke();
                return;
            }

            case 1: {
                SideSheetBehavior.c_2 settleRunnable = (SideSheetBehavior.c_2)this.target;
                settleRunnable.b = false;
                SideSheetBehavior behavior = settleRunnable.this$0;
                drag.DragHelper dragHelper = behavior.i;
                // While the drag helper still reports settling, the runnable passes its stored
                // value back to its own a method and returns. Once settling ends, the follow-up s
                // call runs only when the behavior's h field is 2; a null drag helper goes
                // straight to that check.
                if(dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.a);
                    return;
                }
                else if(behavior.h == 2) {
                    behavior.s(settleRunnable.a);
                }
                return;
            }

            case 2: {
                pending.Executors.Deferred target = (pending.Executors.Deferred)this.target;
                intrinsics.Intrinsics.checkParameter(target, "this$0");
                Runnable task = target.task;
                // The task runs at most once for each time it is set: the field is cleared only
                // after run returns, so if the task throws, the field keeps it and a later run
                // retries it.
                if(task != null) {
                    task.run();
                    target.task = null;
                }

                return;
            }
            case 3: {
                io.sentry.K1_2 options = (io.sentry.K1_2)this.target;
                Iterator observers = options.getOptionsObservers().iterator();
                // Pushes seven current option values to every registered observer, in the same
                // order for each.
                while(observers.hasNext()) {
                    Object observer = observers.next();
                    ((io.sentry.K_2)observer).e(options.getRelease());
                    ((io.sentry.K_2)observer).b(options.getProguardUuid());
                    ((io.sentry.K_2)observer).d(options.getSdkVersion());
                    ((io.sentry.K_2)observer).f(options.getDist());
                    ((io.sentry.K_2)observer).a(options.getEnvironment());
                    ((io.sentry.K_2)observer).c(options.getTags());
                    ((io.sentry.K_2)observer).g(options.getSessionReplay().b);
                }

                return;
            }

            case 4:
                final io.sentry.android.core.a_2 anrWatchDog = (io.sentry.android.core.a_2) this.target;
                anrWatchDog.getClass();
                // Records the uptime clock, which stops during deep sleep, and then resets i to
                // false.
                anrWatchDog.h = SystemClock.uptimeMillis();
                anrWatchDog.i.set(false);
                return;
            case 5: {
                ((io.sentry.android.core.p_2)this.target).a(null, true);
                return;
            }
            default:
        }

        ((players.Controller)this.target).updatePending = true;
        ((players.Controller)this.target).refresh();
    }
}
