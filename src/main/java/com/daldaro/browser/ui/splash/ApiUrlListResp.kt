package com.daldaro.browser.ui.splash

import androidx.annotation.Keep

/** The API servers the server lists. */
@Keep
data class ApiUrlListResp(val list: List<String>?)
