/*
 * Restart callback that passes the captured modifier, AsyncImagePainter, content description,
 * alignment, content scale, alpha, color filter and clip flag, followed by the Composer and a
 * normalized mask, to a_2.b in that order. The Integer argument is unboxed and its value is not
 * used.
 */
package app.ui.screen;

import core.ComposerKt;
import core.Unit;

import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import coil.compose.AsyncImagePainter;

import ui.AlignmentCompanion;
import ui.ComposeModifier;

public final class AsyncImagePainterLambda implements Function2 {
    public final ComposeModifier modifier;
    public final AsyncImagePainter painter;
    public final String contentDescription;
    public final AlignmentCompanion alignment;
    public final ContentScale contentScale;
    /**
     * A float kept exactly as it was captured; this callback neither clamps nor checks it.
     */
    public final float alpha;
    public final ColorFilter2 colorFilter;
    public final boolean clipToBounds;
    public final int changed;

    public AsyncImagePainterLambda(ComposeModifier modifier, AsyncImagePainter painter, String contentDescription, AlignmentCompanion alignment, ContentScale contentScale, float alpha, ColorFilter2 colorFilter, boolean clipToBounds, int changed) {
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before normalizing; for example, 10 becomes 11 before
        // updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        coil.compose.a_2.b(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, composer, flags);
        return Unit.INSTANCE;
    }
}
