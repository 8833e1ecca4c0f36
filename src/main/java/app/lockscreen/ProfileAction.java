/*
 * A Function0 whose invoke does one of four jobs, chosen by kind, using an untyped target and
 * payload. Kind 0 clears a state flag and saves lock_tip_shown as false. Kind 1 passes a media
 * item to a click handler, and kind 2 stores a profile item in a state holder. Any other kind
 * wraps payload in an EndAnimation and passes it, together with target, to a static call. Each
 * branch casts target and payload, so they must match the kind given at construction.
 */
package app.lockscreen;

import android.content.SharedPreferences;

import com.daldaro.browser.data.HomeADMedia;
import com.daldaro.browser.dto.ProfileItem;

import app.browser.ui.EndAnimation;
import app.feed.actions.ClickHandler;

import D6.Unit;
import R6.Function0;
import S6.Intrinsics;
import V.MutableState;

public final class ProfileAction implements Function0 {
    public ProfileAction(ProfileItem profileItem, MutableState mutableState) {
        // This constructor always uses kind 2, so invoke stores the profile item in the state
        // holder.
        this.kind = 2;
        this.payload = profileItem;
        this.target = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // In kind 0, target is the MutableState and payload is the SharedPreferences; the
                // flag is cleared before the preferences are checked for null.
                Boolean bool = Boolean.FALSE;
                ((MutableState) this.target).setValue(bool);
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String keyTipShown = "lock_tip_shown";
                editor.putBoolean(keyTipShown, false);
                editor.apply();
                return Unit.INSTANCE;
            case 1:
                ((ClickHandler) this.target).handle((HomeADMedia) this.payload);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue((ProfileItem) this.payload);
                return Unit.INSTANCE;
            default:
                EndAnimation endAnimation = new EndAnimation((w.n_2) this.payload, null);
                c7.f_2.b((h7.c_2) this.target, null, null, endAnimation, 3);
                return Unit.INSTANCE;
        }
    }
    /**
     * The argument order is target, kind, payload, which differs from the field order; swapping
     * target and payload would make the casts in invoke fail.
     */
    public ProfileAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final int kind;
    public final Object payload;
    public final Object target;
}
