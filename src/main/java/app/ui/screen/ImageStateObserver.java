/*
 * Single-argument callback with two behaviours chosen by variant. Variant 0 sends an image-loading
 * state to one of three optional callbacks, kept in primary, secondary and tertiary, for Loading,
 * Success and Error. Any other variant handles a text-field change: it stores the new TextValue in
 * one state and its plain text in another, then updates the SearchViewModel query.
 */
package app.ui.screen;

import core.NoWhenBranchException;
import core.Unit;

import functions.Function1Callback;

import intrinsics.Intrinsics;

import runtime.MutableState;

import textinput.TextValue;

import coil.compose.AsyncImagePainter;

import com.daldaro.browser.ui.search.SearchViewModel;

public final class ImageStateObserver implements Function1Callback {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ImageStateObserver(Object primary, Object secondary, Object tertiary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
                // Each callback may be null, and a null callback just skips its state.
                if (state instanceof AsyncImagePainter.State.Loading) {
                    Function1Callback onLoading = (Function1Callback) this.primary;
                    if (onLoading != null) {
                        onLoading.invoke(state);
                    }
                } else if (state instanceof AsyncImagePainter.State.Success) {
                    Function1Callback onSuccess = (Function1Callback) this.secondary;
                    if (onSuccess != null) {
                        onSuccess.invoke(state);
                    }
                } else if (state instanceof AsyncImagePainter.State.Error) {
                    Function1Callback onError = (Function1Callback) this.tertiary;
                    if (onError != null) {
                        onError.invoke(state);
                    }
                } else if (!(state instanceof AsyncImagePainter.State.Empty)) {
                    throw new NoWhenBranchException();
                }
                return Unit.INSTANCE;
            }
            default: {
                TextValue newValue = (TextValue) obj;
                Intrinsics.checkNotNullParameter(newValue, "newValue");
                ((MutableState) this.secondary).setValue(newValue);
                String text = newValue.annotatedText.text;
                MutableState queryState = (MutableState) this.tertiary;
                queryState.setValue(text);
                // The query is read back from queryState after the write, so the view model
                // receives the text just stored.
                String query = (String) queryState.getValue();
                ((SearchViewModel) this.primary).updateQuery(query);
                return Unit.INSTANCE;
            }
        }
    }
}
