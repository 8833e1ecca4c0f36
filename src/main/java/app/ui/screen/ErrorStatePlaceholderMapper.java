/*
 * Maps an image-loading state to the state that is actually shown, swapping in custom painters
 * where they were given. A Loading state gets the placeholder, and an Error state gets either the
 * fallback or the error painter, depending on its cause. Any other state, or a case whose painter
 * is null, is returned unchanged.
 */
package app.ui.screen;

import functions.Function1Callback;

import imagerequest.MissingDataException;

import painting.ComposePainter;

import coil.compose.AsyncImagePainter;

public final class ErrorStatePlaceholderMapper implements Function1Callback {
    public final ComposePainter placeholder;
    public final ComposePainter fallback;
    public final ComposePainter error;

    public ErrorStatePlaceholderMapper(ComposePainter placeholder, ComposePainter fallback, ComposePainter error) {
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
        if (state instanceof AsyncImagePainter.State.Loading) {
            ComposePainter placeholder = this.placeholder;
            state = (AsyncImagePainter.State.Loading) state;
            // With no placeholder, the original Loading state is returned as is.
            if (placeholder != null) {
                state = new AsyncImagePainter.State.Loading(placeholder);
            }
        } else if (state instanceof AsyncImagePainter.State.Error) {
            AsyncImagePainter.State.Error errorState = (AsyncImagePainter.State.Error) state;
            state = errorState;
            // Missing data shows the fallback painter, any other failure the error painter
            if (errorState.a.c instanceof MissingDataException) {
                ComposePainter fallback = this.fallback;
                if (fallback != null) {
                    // The new state comes from Error.b with the original error and the replacement
                    // painter.
                    state = AsyncImagePainter.State.Error.b(errorState, fallback);
                }
            } else {
                ComposePainter error = this.error;
                // A null error painter keeps the original Error state.
                if (error != null) {
                    state = AsyncImagePainter.State.Error.b(errorState, error);
                }
            }
        }
        // Success and Empty states never enter a branch and are returned unchanged.
        return state;
    }
}
