package com.daldaro.browser.data

import androidx.annotation.Keep as a_2
import v4.UserState

@a_2
data class Login(
    val token: String,
    val user: UserState,
)
