/*
 * One-argument callback chosen by kind: 0 draws the captured node's drawer, if set, onto the
 * DrawContext's canvas at its size. Any other kind takes an IOException and sets the captured
 * holder's hasErrors flag.
 */
package app.ui

import drawing.DrawContext
import functions.Function1Callback
import storage.Holder
import java.io.IOException
import kotlin.jvm.internal.Lambda

class CompositionLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(1), Function1Callback {

	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				val p = p1 as DrawContext
				val canvas = p.drawTarget().canvas()
				val drawer = (captured as DrawNode).drawer
				if (drawer != null) {
					drawer.g(canvas, p.drawTarget().size)
				}
				Unit
			}

			else -> {
				p1 as IOException
				val hook = captured as Holder
				hook.hasErrors = true
				Unit
			}
		}
	}
}
