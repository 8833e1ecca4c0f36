/*
 * Holds the non-null list of HomeAD entries carried in HomeADResp's data.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep

@Keep
data class HomeADDataResp(
    val list: List<HomeAD>
)
