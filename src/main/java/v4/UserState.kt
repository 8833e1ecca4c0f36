package v4

import androidx.annotation.Keep

/** The logged-in user. */
@Keep
data class UserState(
    val id: Long = 0,
    val username: String = "",
    val nickname: String = "",
    val vip: Int = 0,
)
