/*
 * Holds up, down and total Long counters.
 */
package com.daldaro.browser

data class FlowData (val up : Long, val down :Long, val total: Long)
