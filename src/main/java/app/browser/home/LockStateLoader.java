package app.browser.home;

import V.m0_2;

import android.content.SharedPreferences;

public final class LockStateLoader implements R6.a_2 {
    public final S6.u_2 $loadPasswordResult;
    public final SharedPreferences $sharedPreferences;
    public final m0_2 $isLockEnabled$delegate;

    public LockStateLoader(S6.u_2 booleanRef, SharedPreferences sharedPreferences, m0_2 isLockEnabled) {
        this.$loadPasswordResult = booleanRef;
        this.$sharedPreferences = sharedPreferences;
        this.$isLockEnabled$delegate = isLockEnabled;
    }

    @Override
    public final Object a() {
        if (this.$loadPasswordResult.a) {
            Object password = this.$sharedPreferences.getString("lock_password", "");
            boolean lockEnabled = this.$sharedPreferences.getBoolean("lock_enable", false);
            Boolean locked = Boolean.valueOf(password != null && ((String) password).length() != 0 && lockEnabled);
            this.$isLockEnabled$delegate.setValue(locked);
        }
        return D6.t_2.a;
    }
}
