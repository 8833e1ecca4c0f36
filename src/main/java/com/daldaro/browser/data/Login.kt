/*
 * Pairs a token string with a UserState, carried as LoginResp's data.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep
import v4.UserState

@Keep
data class Login(
    val token: String,
    val user: UserState,
)
