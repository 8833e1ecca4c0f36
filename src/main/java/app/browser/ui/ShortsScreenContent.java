/*
 * Restart lambda for TikTokVerticalVideoPager, the largest call here. It captures the modifier,
 * the item list, an optional selected index, the enabled flag, an overlay composable and nine
 * callbacks. It replays all of them with the composer it is given.
 */
package app.browser.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShortsScreenContent implements Function2 {
    public final h0.h_2 modifier;
    public final List items;
    /**
     * Held as an Integer rather than an int, so it can carry null, and it is passed on as is.
     */
    public final Integer selectedIndex;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function2 overlay;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final Function1 onLike;
    public final Function0 onDoubleTap;
    public final Function0 onShare;
    public final Function1 onComment;
    public final Function1 onFollow;
    public final Function1 onBack;
    public final int changed;
    /**
     * A second group of changed bits, needed because the pager takes more parameters than one int
     * of Compose changed flags can describe.
     */
    public final int changed1;
    public final int flags;

    public ShortsScreenContent(h0.h_2 modifier, List items, Integer selectedIndex, boolean enabled, Function1 onSelect, Function2 overlay, Function1 onPrevious, Function1 onNext, Function1 onLike, Function0 onDoubleTap, Function0 onShare, Function1 onComment, Function1 onFollow, Function1 onBack, int changed, int changed1, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.overlay = overlay;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onLike = onLike;
        this.onDoubleTap = onDoubleTap;
        this.onShare = onShare;
        this.onComment = onComment;
        this.onFollow = onFollow;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        // Bit 0 is set only on the first group before D6.g_2.G; changed1 goes through G exactly as
        // stored, and flags is passed on unchanged.
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        int updateChangedFlags1 = D6.g_2.G(this.changed1);
        Function2 function2 = this.overlay;
        Function1 backCallback = this.onBack;
        int i = this.flags;
        // Arguments keep the constructor order, with the composer followed by the two flag groups
        // and flags at the end.
        TikTokVerticalVideoPagerKt.TikTokVerticalVideoPager(this.modifier, this.items, this.selectedIndex, this.enabled, this.onSelect, function2, this.onPrevious, this.onNext, this.onLike, this.onDoubleTap, this.onShare, this.onComment, this.onFollow, backCallback, composer, updateChangedFlags, updateChangedFlags1, i);
        return Unit.INSTANCE;
    }
}
