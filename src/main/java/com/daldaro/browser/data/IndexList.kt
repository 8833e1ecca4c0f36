/*
 * Holds the list of IndexGroup entries carried in IndexResp's data.
 */
package com.daldaro.browser.data

import androidx.annotation.Keep

@Keep
data class IndexList(
    val list: List<IndexGroup>
)
