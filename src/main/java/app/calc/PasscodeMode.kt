package app.calc

/** What the calculator lock screen is for: unlocking the app, or setting the password. */
enum class PasscodeMode { LOCK, SET }
