/*
 * One-argument callback whose kind picks an action on the captured value: store a copied
 * Configuration in a state, cancel a job on a throwable, return a factory, turn a packed size into
 * an offset, or slice a list.
 */
package app.ui

import android.content.res.Configuration
import app.callback.CallbackFactory
import events.Call
import events.Factory
import functions.Function1Callback
import jobs.CancellableJob
import packing.Preconditions
import runtime.MutableState2
import units.PackedOffset
import units.PackedSize
import kotlin.jvm.internal.Lambda
import java.util.ArrayList

class ConfigLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(1), Function1Callback {

	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				// Copying keeps later changes to the incoming Configuration out of the stored
				// state.
				val p = Configuration(p1 as Configuration)
				@Suppress("UNCHECKED_CAST")
				val state = captured as MutableState2<Configuration>
				state.setValue(p)
				Unit
			}

			1 -> {
				val e = p1 as Throwable
				val job = captured as CancellableJob
				job.cancel()
				Unit
			}

			2 -> {
				p1 as Call
				(captured as CallbackFactory<*>).factory as Factory<*>
			}

			3 -> {
				// The low 32 bits of the packed size go through the captured function, and its
				// result is packed with 0 into the offset.
				val p = ((p1 as PackedSize).packedValue and 0xffffffffL).toInt()
				val p1 = (captured as Function1Callback).invoke(p) as Number
				PackedOffset(Preconditions.packIntoLong(0, p1.toInt()))
			}

			else -> {
				// Returns elements strictly between the two indices: [2, 6] yields list[3..5],
				// while [2, 3] yields an empty list.
				val (min, max) = p1 as List<*>
				val start = (min as Number).toInt() + 1
				val endInclusive = (max as Number).toInt() - 1
				val range = start..endInclusive
				val list = captured as ArrayList<*>
				if (range.isEmpty()) {
					return emptyList<Any>()
				}
				val fromIndex = range.first
				list.subList(fromIndex, range.last + 1).toList()
			}
		}
	}
}
