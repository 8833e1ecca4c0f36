package com.daldaro.browser.data

import annotations.KeepModel

/** Today's proxy traffic from /app/api/v1/okm/getFlow: bytes up, down, and the day's quota. */
@KeepModel
data class FlowData(
    val up: Long = 0L,
    val down: Long = 0L,
    val total: Long = 0L,
)
