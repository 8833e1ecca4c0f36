package util

import android.net.Uri

/** Whether the URI is fetched over the network (http or https). */
val Uri.isNetworkUri: Boolean
    get() = scheme == "http" || scheme == "https"
