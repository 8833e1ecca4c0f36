package app.calc

/** Steps of setting the password: verify the old one, enter a new one, confirm it. */
enum class PasscodeStage { SET, CONFIRM, VERFiFY }
