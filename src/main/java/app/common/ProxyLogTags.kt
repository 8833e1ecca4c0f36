package app.common

/** The proxy's log tag, and the status broadcast the engine sends (v2rayNG's message keys). */
object ProxyLogTags {
    const val TAG = "ProxyVpn"

    /** The action of the engine's status broadcast; its int extra [KEY] is one of the states below. */
    const val receiverAction = "com.daldaro.browser.action.PROXY_STATUS"

    const val KEY = "key"
    const val STATE_START_SUCCESS = 31
    const val STATE_START_FAILURE = 32
    const val STATE_STOP_SUCCESS = 41
}
