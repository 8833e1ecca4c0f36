// Stand-in for the proxy engine's controller and the VPN service it drives (not served): start and stop report their state through the status broadcast.
package com.daldaro.browser.vm;

import android.content.Context;
import android.content.Intent;
import app.common.ProxyLogTags;
import com.daldaro.browser.dto.ProfileItem;

public final class V2RayController {
    private V2RayController() {
    }

    /** "Starts" the VPN on the line; the service reports success. */
    public static void start(Context context, ProfileItem item, int mode) {
        send(context, ProxyLogTags.STATE_START_SUCCESS);
    }

    /** "Stops" the VPN; the service reports it stopped. */
    public static void stop(Context context) {
        send(context, ProxyLogTags.STATE_STOP_SUCCESS);
    }

    private static void send(Context context, int state) {
        Intent intent = new Intent(ProxyLogTags.receiverAction);
        intent.setPackage(context.getPackageName());
        intent.putExtra(ProxyLogTags.KEY, state);
        intent.putExtra("content", "");
        context.sendBroadcast(intent);
    }
}
