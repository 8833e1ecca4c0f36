package prompts

/** The notice that notifications are off (downloads report their progress there). */
sealed class NotificationNotice {
    object Holder : NotificationNotice()
}
