// Stand-in for the OpenInstall SDK (install attribution, a hosted service that cannot be had here):
// the member the app calls; it records nothing.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }
}
