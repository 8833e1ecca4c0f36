/*
 * Single-argument callback with three behaviours chosen by variant. Variant 0 sets semantics from
 * a captured description string, and variant 1 launches a ShortsClickTask for the given model in
 * the HotShortsViewModel scope. Any other variant draws a captured Android Drawable behind
 * content, filling the draw area. The type of target depends on variant and is cast without
 * checking.
 */
package app.ui.screen;

import core.Unit;

import drawing.DrawingScope;

import functions.Function1Callback;

import geometry.Sizes;

import graphics.CanvasAdapters;
import graphics.DrawCanvas;

import intrinsics.Intrinsics;

import launcher.CoroutineBuilders;

import mathutil.Rounding;

import semantics.SemanticsReceiver;
import semantics.SemanticsSetters;

import shortstasks.ShortsClickTask;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModelKt;

import com.daldaro.browser.data.ShortsVideoModel;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;

public final class ShortsUiHandler implements Function1Callback {
    public final int variant;
    public final Object target;

    public ShortsUiHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsSetters.setContentDescription(receiver, (String) this.target);
                // The role value 5 is passed to setRole unchanged.
                SemanticsSetters.setRole(receiver, 5);
                return Unit.INSTANCE;
            }
            case 1: {
                ShortsVideoModel model = (ShortsVideoModel) obj;
                Intrinsics.checkNotNullParameter(model, "it");
                // The coroutine belongs to the view model scope and ends when that scope is
                // cancelled.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope((HotShortsViewModel) this.target), null, null, new ShortsClickTask(model, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                DrawingScope drawingScope = (DrawingScope) obj;
                Intrinsics.checkNotNullParameter(drawingScope, "$this$drawBehind");
                DrawCanvas canvas = drawingScope.getDrawContext().getCanvas();
                Drawable drawable = (Drawable) this.target;
                // A null drawable leaves the area undrawn instead of failing.
                if (drawable != null) {
                    // Bounds are rounded to the nearest pixel, so a size of 100.6 by 50.4 gives
                    // bounds 0, 0, 101, 50.
                    drawable.setBounds(0, 0, Rounding.roundToInt(Sizes.width(drawingScope.getSize())), Rounding.roundToInt(Sizes.height(drawingScope.getSize())));
                    // Drawing goes through the platform canvas that backs the current draw
                    // context.
                    drawable.draw(CanvasAdapters.nativeCanvas(canvas));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
