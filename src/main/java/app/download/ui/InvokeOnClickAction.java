/*
 * No-argument callback chosen by kind. Kinds 0 and 1 both invoke the Function0 in payload and
 * return Unit. Any other kind walks the navigation back stack of the holder's controller. It
 * returns whether some entry below the top one has a destination that is not a NavGraph.
 */
package app.download.ui;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import app.web.screen.WebReportHolder;

import java.util.Iterator;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// 进行点击
public final class InvokeOnClickAction implements Function0 {
    public final int kind;
    public final Object payload;

    public InvokeOnClickAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Function0 callback = (Function0) payload;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = (Function0) payload;
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // 跳过第一个条目后，查找目标不是 GraphDestination 的条目
                Iterator iterator = CollectionsKt.reversed(((WebReportHolder) payload).navController.getCurrentBackStack().getValue()).iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                }
                Iterator entries = ((Sequence) SequencesKt.asSequence(iterator)).iterator();
                // Graph entries are passed over with continue; the loop returns true at the first
                // non-graph entry and false when entries run out. For example, the stack [graph,
                // home, detail] skips detail, finds home and returns true, while [graph, home]
                // returns false.
                while (true) {
                    Object entry;
                    if (entries.hasNext()) {
                        entry = entries.next();
                        if (((NavBackStackEntry) entry).getDestination() instanceof NavGraph) {
                            continue;
                        }
                    } else {
                        entry = null;
                    }
                    return (NavBackStackEntry) entry != null;
                }
            }
        }
    }
}
