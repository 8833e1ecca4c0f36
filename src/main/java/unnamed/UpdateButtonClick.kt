package unnamed

/** The update dialog's confirm: install the downloaded APK, or start its download. */
typealias UpdateButtonClick = ApkInstallAction
