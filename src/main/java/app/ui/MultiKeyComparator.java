/*
 * Orders objects in one of three ways chosen by kind: kind 0 delegates to a shared comparison
 * function, kind 1 compares integer pairs by span length, and any other kind compares media3
 * entries field by field.
 */
package app.ui;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {

    public final int kind;

    public MultiKeyComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch(this.kind){
            case 0: {
                return ((Number) Orderings.comparison.evaluate(left, right)).intValue();
            }
            case 1: {
                Object leftSecond = ((basics.Pair)left).second;
                Object leftFirst = ((basics.Pair)left).first;
                int leftEnd = ((Number)leftSecond).intValue();
                int leftStart = ((Number)leftFirst).intValue();
                Object rightSecond = ((basics.Pair)right).second;
                Object rightFirst = ((basics.Pair)right).first;
                int rightEnd = ((Number)rightSecond).intValue();
                // Span is second minus first: (2, 5) has span 3 and (1, 3) has span 2, giving 1,
                // so the first pair sorts after the second; the int subtraction wraps for very
                // large spans.
                return (leftEnd - leftStart) - (rightEnd - ((Number)rightFirst).intValue());
            }
        }

        androidx.media3.ui.b_2.b_3 leftEntry = (androidx.media3.ui.b_2.b_3) left;
        androidx.media3.ui.b_2.b_3 rightEntry = (androidx.media3.ui.b_2.b_3) right;
        // The arguments are swapped here, so a larger b sorts first; ties fall back to ascending
        // c, then ascending d.
        int result = Integer.compare(rightEntry.b, leftEntry.b);
        if(result == 0) {
            result = leftEntry.c.compareTo(rightEntry.c);
            if(result == 0) {
                result = leftEntry.d.compareTo(rightEntry.d);
            }
        }

        return result;
    }
}
