@file:JvmName("BuildInfo")

package app.info

import android.os.Build

/** The device line under the version on the settings page: Android release and model. */
val buildInfoText: String
    get() = "Android ${Build.VERSION.RELEASE} · ${Build.MODEL}"
