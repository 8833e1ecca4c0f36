/*
 * Restart callback that forwards eleven captured image arguments, the Composer and two normalized
 * masks to a_2.a, keeping the constructor's order. The Integer argument is unboxed and ignored.
 */
package app.ui.screen;

import core.ComposerKt;
import core.Unit;

import functions.Function1Callback;
import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import ui.AlignmentCompanion;
import ui.ComposeModifier;

public final class CoilImageLambda implements Function2 {
    public final ImageModel model;
    public final String contentDescription;
    public final ComposeModifier modifier;
    public final Function1Callback transform;
    public final Function1Callback onState;
    public final AlignmentCompanion alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter2 colorFilter;
    /**
     * An int passed through unchanged; this callback does not interpret it.
     */
    public final int filterQuality;
    public final boolean clipToBounds;
    /**
     * There are two masks because the call carries more parameters than one mask covers; each is
     * stored separately.
     */
    public final int changed;
    public final int changed1;

    public CoilImageLambda(ImageModel model, String contentDescription, ComposeModifier modifier, Function1Callback transform, Function1Callback onState, AlignmentCompanion alignment, ContentScale contentScale, float alpha, ColorFilter2 colorFilter, int filterQuality, boolean clipToBounds, int changed, int changed1) {
        this.model = model;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 forced on.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        // The second mask is normalized as it is, so with both at 0 the first becomes 1 and the
        // second stays 0 before updateChangedFlags.
        int flags1 = ComposerKt.updateChangedFlags(this.changed1);
        coil.compose.a_2.a(this.model, this.contentDescription, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
