/*
 * Recomputes the Compose isLockEnabled state from SharedPreferences, but only while the shared
 * paused flag is true; otherwise the state keeps its current value.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

public final class LockStateLoader implements Function0<Unit> {
    /**
     * A Kotlin Ref.BooleanRef shared with the code that created this loader, so a change to its
     * element by that code is seen on the next call.
     */
    public final Ref.BooleanRef $paused;
    public final SharedPreferences $sharedPreferences;
    public final MutableState $isLockEnabled$delegate;

    public LockStateLoader(Ref.BooleanRef booleanRef, SharedPreferences sharedPreferences, MutableState isLockEnabled) {
        this.$paused = booleanRef;
        this.$sharedPreferences = sharedPreferences;
        this.$isLockEnabled$delegate = isLockEnabled;
    }

    @Override
    public final Unit invoke() {
        if (this.$paused.element) {
            Object password = this.$sharedPreferences.getString("lock_password", "");
            boolean lockEnabled = this.$sharedPreferences.getBoolean("lock_enable", false);
            // The state is true only when a non-empty lock_password is stored and lock_enable is
            // true: a stored password with lock_enable false gives false, and an empty password
            // gives false whatever lock_enable says.
            Boolean locked = Boolean.valueOf(password != null && ((String) password).length() != 0 && lockEnabled);
            this.$isLockEnabled$delegate.setValue(locked);
        }
        return Unit.INSTANCE;
    }
}
