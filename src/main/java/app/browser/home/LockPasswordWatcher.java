package app.browser.home;

import V.m0_2;

import android.content.SharedPreferences;

public final class LockPasswordWatcher implements R6.l_2 {
    public final m0_2 $isLockEnabled$delegate;
    public final SharedPreferences $sharedPreferences;

    public LockPasswordWatcher(SharedPreferences sharedPreferences, m0_2 isLockEnabled) {
        this.$sharedPreferences = sharedPreferences;
        this.$isLockEnabled$delegate = isLockEnabled;
    }

    @Override
    public final Object b(Object obj) {
        S6.l_2.f((String) obj, "it");
        if (((String) obj).equals(this.$sharedPreferences.getString("lock_password", ""))) {
            this.$isLockEnabled$delegate.setValue(Boolean.FALSE);
        }
        return D6.t_2.a;
    }
}
