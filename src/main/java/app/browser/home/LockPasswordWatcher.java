/*
 * Checks an entered password against the string stored in SharedPreferences under lock_password.
 * On a match it sets the shared Compose isLockEnabled state to false; a mismatch leaves the state
 * unchanged.
 */
package app.browser.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

public final class LockPasswordWatcher implements Function1<Object, Unit> {
    public final MutableState $isLockEnabled$delegate;
    public final SharedPreferences $sharedPreferences;

    public LockPasswordWatcher(SharedPreferences sharedPreferences, MutableState isLockEnabled) {
        this.$sharedPreferences = sharedPreferences;
        this.$isLockEnabled$delegate = isLockEnabled;
    }

    @Override
    public final Unit invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        // The comparison is exact and case-sensitive, and a null entry throws in the check above
        // before it runs.
        if (((String) obj).equals(this.$sharedPreferences.getString("lock_password", ""))) {
            this.$isLockEnabled$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
