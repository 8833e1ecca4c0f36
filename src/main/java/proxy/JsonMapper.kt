package proxy

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the local proxy is on (web views then go through it). */
object JsonMapper {
    @JvmField
    val flag = AtomicBoolean(false)
}
