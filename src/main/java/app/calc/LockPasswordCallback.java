/*
 * Serves as a one-argument callback whose behavior depends on kind. Kind 0 handles a finished
 * password string. Any other kind builds a VideoPlayerActions from a DisposableEffect scope. The
 * four Object fields are cast differently in each branch, so the constructor's argument order must
 * match the casts of the branch that kind selects. For a password, LOCK mode hands it to an
 * optional submit callback, while every other mode writes it to SharedPreferences under
 * "lock_password" and then calls an optional saved callback.
 */
package app.calc;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;

import app.browser.ui.VideoPlayerActions;

public final class LockPasswordCallback implements Function1 {
    public final int kind;
    public final Object mode;
    public final Object onSaved;
    public final Object onSubmit;
    public final Object prefs;

    public LockPasswordCallback(Object mode, Object onSubmit, Object prefs, Object onSaved, int kind) {
        this.kind = kind;
        this.mode = mode;
        this.onSubmit = onSubmit;
        this.prefs = prefs;
        this.onSaved = onSaved;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                object = (DisposableEffectScope)object;
                Intrinsics.checkNotNullParameter(object, "$this$DisposableEffect");
                // For non-zero kinds, mode holds the ExoPlayer, and onSubmit, prefs and onSaved
                // hold the first, second and third MutableState passed to VideoPlayerActions.
                object = (ExoPlayer)this.mode;
                MutableState thirdState = (MutableState)this.onSaved;
                MutableState secondState = (MutableState)this.prefs;
                MutableState firstState = (MutableState)this.onSubmit;
                return new VideoPlayerActions((ExoPlayer)object, firstState, secondState, thirdState);
            }
            // Case 0 leaves the switch and falls through to the password handling below.
            case 0: 
        }
        object = (String)object;
        Intrinsics.checkNotNullParameter(object, "pwd");
        if ((PasscodeMode)((Object)this.mode) == PasscodeMode.LOCK) {
            if ((Function1)this.onSubmit != null) {
                Function1 onSubmitCallback = (Function1)this.onSubmit;
                onSubmitCallback.invoke(object);
            }
        } else {
            SharedPreferences sharedPreferences = (SharedPreferences)this.prefs;
            // Non-LOCK modes require prefs, and a null fails this check before anything is
            // written.
            Intrinsics.checkNotNull(sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("lock_password", (String)object);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so onSaved can run before the disk write finishes.
            editor.apply();
            Function0 onSavedCallback = (Function0)this.onSaved;
            if (onSavedCallback != null) {
                onSavedCallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
