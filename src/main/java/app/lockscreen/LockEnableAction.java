/*
 * Turns the lock on when invoked. It clears lockFlag, raises tipFlag, saves lock_enable as true
 * and lock_tip_shown as false in the preferences, then runs the next callback. The UI state
 * changes before the preference write, and the callback runs after both.
 */
package app.lockscreen;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class LockEnableAction implements Function0 {
    public final MutableState lockFlag;
    public final MutableState tipFlag;
    public final SharedPreferences prefs;
    public final Function0 next;

    public LockEnableAction(MutableState mutableState, MutableState mutableState2, SharedPreferences sharedPreferences, Function0 function0) {
        this.lockFlag = mutableState;
        this.tipFlag = mutableState2;
        this.prefs = sharedPreferences;
        this.next = function0;
    }

    @Override
    public Object invoke() {
        Boolean disabled = Boolean.FALSE;
        this.lockFlag.setValue(disabled);
        Boolean enabled = Boolean.TRUE;
        this.tipFlag.setValue(enabled);
        SharedPreferences sharedPreferences = this.prefs;
        // A null prefs throws here, after the two state flags have already changed but before
        // anything is saved.
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String keyEnabled = "lock_enable";
        editor.putBoolean(keyEnabled, true);
        String keyTipShown = "lock_tip_shown";
        editor.putBoolean(keyTipShown, false);
        // apply saves in the background, so next runs without waiting for the disk write.
        editor.apply();
        this.next.invoke();
        return Unit.INSTANCE;
    }
}
