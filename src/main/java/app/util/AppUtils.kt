/*
 * Bundles the stateless helpers behind AppUtils: ASCII case conversion and comparison, lookup in
 * an IntObjectMap sorted by int key, boxed class resolution, BundleEntry type inference,
 * package-scoped broadcasts, alpha clamping, list pruning, font-scale setup, waiting for an input
 * event, and JSON channel data. Every helper lives in the companion object, which keeps no state,
 * so calls can come in any order. The only helper that calls another is sendStatusMessage, which
 * sends a status through sendBroadcastMessage. The AppUtils instance itself acts as an
 * ObjectConstructor and makes a new ConcurrentHashMap each time, while mode only changes what
 * toString reports.
 */
package app.util

import input.CoroutineScope
import input.DispatcherKind
import input.ItemState
import input.ItemsHolder
import app.state.ContentKey
import app.state.ContentLambda
import check.Preconditions
import callback.Function1Callback
import config.ProxyLogTags
import logging.AppLogger
import reflect.KClass
import jvm.ClassReference
import androidx.compose.runtime.Composable
import unit.DensityContext
import unit.FontScaleConverter
import filter.Predicate
import fontscale.FontScaleSource
import stream.Closeable2
import saveable.ContentHolder
import builders.ObjectList
import nav.BundleBuilder
import nav.BundleEntry
import nav.BundleType
import nav.BundleValue
import collection.IntObjectMap
import container.ArrayUtils
import vector.IntList
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Parcelable
import android.os.Process
import android.text.TextPaint
import android.text.TextUtils
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.AbstractCollection
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

class AppUtils(val mode: Int) : ObjectConstructor<Any> {

	/**
	 * 作用：构造 ConcurrentHashMap
	 */
	override fun construct(): Any = ConcurrentHashMap<Any, Any>()

	/**
	 * Mode 11 gives the fixed text SharingStarted.Lazily; any other mode falls back to the default
	 * Object string.
	 */
	override fun toString(): String = when (mode) {
		11 -> "SharingStarted.Lazily"
		else -> super.toString()
	}

	companion object {

		/**
		 * Hands back the same instance when there is no ASCII lowercase letter, and copies the
		 * characters only once, starting at the first one it finds.
		 */
		@JvmStatic
		fun toAsciiUpperCase(string: String): String {
			val length = string.length
			for (i in 0 until length) {
				val c = string[i]
				if (c in 'a'..'z') {
					val value = string.toCharArray()
					for (j in i until length) {
						if (value[j] in 'a'..'z') {
							val index = value[j].code
							// XOR with 0x20 flips the ASCII case bit, so 'a' (97) becomes 'A'
							// (65); non-ASCII letters are never touched.
							value[j] = (index xor ' '.code).toChar()
						}
					}
					return String(value)
				}
			}
			return string
		}

		/**
		 * Mirrors toAsciiUpperCase: the input comes back as is unless it holds an ASCII uppercase
		 * letter, and XOR with 0x20 turns 'A' (65) into 'a' (97).
		 */
		@JvmStatic
		fun toAsciiLowerCase(string: String): String {
			val length = string.length
			for (i in 0 until length) {
				val c = string[i]
				if (c in 'A'..'Z') {
					val value = string.toCharArray()
					for (j in i until length) {
						if (value[j] in 'A'..'Z') {
							val index = value[j].code
							value[j] = (index xor ' '.code).toChar()
						}
					}
					return String(value)
				}
			}
			return string
		}

		@JvmStatic
		fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
			val length = a.length
			if (a === b) return true
			else if (length != b.length) return false
			for (i in 0 until length) {
				val c = a[i]
				val d = b[i]
				// Differing characters must be the same ASCII letter in another case.
				if (c != d) {
					val lower = ((c.code or 0x20) - 'a'.code).toChar()
					if (lower >= '\u001a' || lower != ((d.code or 0x20) - 'a'.code).toChar()) {
						return false
					}
				}
			}
			return true
		}

		/**
		 * Allocate the arrays of the map with the given capacity
		 */
		@JvmStatic
		fun initCapacity(map: IntObjectMap<*>, capacity: Int) {
			// Replaces both arrays, so every earlier entry is dropped; new keys start at 0 and new
			// values at null.
			map.keys = IntArray(capacity)
			map.values = arrayOfNulls<Any>(capacity)
		}

		/**
		 * When the list is empty the shared ObjectList.EMPTY is returned instead of the argument,
		 * so callers must not rely on getting the same instance back.
		 */
		@JvmStatic
		fun freezeOrEmpty(array: ObjectList): ObjectList {
			array.checkMutable()
			array.readOnly = true
			return if (array.length > 0) array else ObjectList.EMPTY
		}

		/**
		 * Close quietly
		 */
		@JvmStatic
		fun closeQuietly(closeable: Closeable2?) {
			// A null argument is skipped and IOException is swallowed, but other exceptions thrown
			// by close still propagate.
			try {
				closeable?.close()
			} catch (ignored: IOException) {
			}
		}

		/**
		 * Copy array to new array
		 */
		@JvmStatic
		fun copyArray(array: IntList): IntList {
			val mutableList = array.newInstance()
			val size = mutableList.size()
			for (i in 0 until size) {
				mutableList.set(i, array.get(i))
			}
			return mutableList
		}

		/**
		 * Check if two integers are same
		 */
		@JvmStatic
		fun isSameInt(value: Int, value2: Int): Boolean = value == value2

		/**
		 * Uses the external cache when storage is mounted and the internal cache otherwise; mkdirs
		 * is a no-op for a folder that already exists, and its result is not checked.
		 */
		@JvmStatic
		fun getCacheDirectory(context: Context, type: String): String {
			val cacheBase = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
				File(context.externalCacheDir, type).apply { mkdirs() }
			} else {
				File(context.cacheDir, type).apply { mkdirs() }
			}
			return cacheBase.absolutePath
		}

		/**
		 * Primitive classes map to their boxed wrappers, so int gives java.lang.Integer; any class
		 * that is not primitive comes back unchanged. The cast throws ClassCastException for a
		 * KClass that is not a ClassReference.
		 */
		@JvmStatic
		fun getJavaObjectType(kClass: KClass<*>): Class<*> {
			val clazz = (kClass as ClassReference<*>).getJavaClass()
			return if (!clazz.isPrimitive) clazz
			else when (clazz.name) {
				"boolean" -> Boolean::class.javaObjectType
				"char" -> Char::class.javaObjectType
				"byte" -> Byte::class.javaObjectType
				"short" -> Short::class.javaObjectType
				"int" -> Int::class.javaObjectType
				"float" -> Float::class.javaObjectType
				"long" -> Long::class.javaObjectType
				"double" -> Double::class.javaObjectType
				"void" -> Void::class.javaObjectType
				else -> clazz
			}
		}

		@JvmStatic
		fun getJavaClass(kClass: KClass<*>): Class<*> = (kClass as ClassReference<*>).getJavaClass()

		@JvmStatic
		fun last(iterable: Iterable<*>): Any? {
			if (iterable is List<*>) {
				if (iterable.isEmpty()) throw NoSuchElementException()
				return iterable[iterable.size - 1]
			}
			// For an iterable that is not a List, the do-while calls next before any hasNext
			// check, so the first element is read even when the iteration has only one step.
			val iterator = iterable.iterator()
			var last: Any?
			do last = iterator.next() while (iterator.hasNext())
			return last
		}

		/**
		 * Check if a permission is granted.
		 */
		@JvmStatic
		fun hasPermission(context: Context, permission: String): Boolean {
			Preconditions.checkNotNull(
				context,
				"The application context is required."
			)
			// Checks the permission for the calling process's own pid and uid.
			return context.checkPermission(permission, Process.myPid(), Process.myUid()) ==
					PackageManager.PERMISSION_GRANTED
		}

		/**
		 * Expects keys sorted in ascending order, with one key allowed to repeat across
		 * neighbouring slots, and looks for the slot whose key equals position and whose value
		 * equals value.
		 */
		@JvmStatic
		fun findIndexOfValue(
			map: IntObjectMap<Any?>,
			value: Any?,
			position: Int,
		): Int {
			val n = map.size
			if (n == 0) return -1
			// Find the value by traversing consecutive equal keys and look for the matching value.
			var index = try {
				// An out-of-range index during the search means the arrays no longer agree with
				// size, so it is reported as a ConcurrentModificationException.
				ArrayUtils.binarySearch(map.size, position, map.keys)
			} catch (e: IndexOutOfBoundsException) {
				throw ConcurrentModificationException()
			}
			// A negative search result means the key is absent, and it is returned unchanged.
			if (index < 0) return index
			// If we found the value at the given position we can return that.
			if (value == map.values[index]) {
				return index
			}
			// We're not necessarily at the first key yet.
			var i = index + 1
			// Scans forward, then backward, through the run of equal keys. With keys [1,3,3,3,5],
			// position 3 and a hit at 2, slot 3 is checked, then slot 1.
			while (i < n && map.keys[i] == position) {
				if (value == map.values[i]) {
					return i
				}
				i++
			}
			var j = index - 1
			while (j >= 0 && map.keys[j] == position) {
				if (value == map.values[j]) {
					return j
				}
				j--
			}
			// If no slot in the run holds the value, i sits just past the run, so with the keys
			// above it returns inv(4) = -5.
			return i.inv()
		}

		/**
		 * Returns an immutable List containing only the specified object [element].
		 */
		@JvmStatic
		fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

		@JvmStatic
		fun buildNamedValue(
			name: String,
			builderAction: Function1Callback,
		): BundleEntry {
			val update = BundleBuilder()
			builderAction.invoke(update)
			val builder: BundleValue.BundleValueBuilder = update.valueBuilder
			val value: Any? = builder.value
			// A type set explicitly on the builder always wins; otherwise the value's runtime type
			// picks one, and the order of the checks matters.
			val type: BundleType =
				builder.type ?: when {
						value is Int -> BundleType.INT
						value is IntArray -> BundleType.INT_ARRAY
						value is Long -> BundleType.LONG
						value is LongArray -> BundleType.LONG_ARRAY
						value is Float -> BundleType.FLOAT
						value is FloatArray -> BundleType.FLOAT_ARRAY
						value is Boolean -> BundleType.BOOL
						value is BooleanArray -> BundleType.BOOL_ARRAY
						// Null is caught here as STRING, before any branch below reads
						// value.javaClass.
						value is String || value == null -> {
							BundleType.STRING
						}
						// String[] is tested before the generic array branches, because String is
						// Serializable and would otherwise become a SerializableArrayType. For the
						// same reason, Parcelable[] comes before Serializable[].
						value is Array<*> && value.javaClass == Array<String>::class.java ->
							BundleType.STRING_ARRAY
						// 数组 Parcelable[]
						value.javaClass.isArray &&
							Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) ->
							BundleType.ParcelableArrayType(value.javaClass.componentType as Class<Parcelable>)
						// Serializable[]
						value.javaClass.isArray &&
							Serializable::class.java.isAssignableFrom(
								value.javaClass.componentType
							) ->
							BundleType.SerializableArrayType(value.javaClass.componentType as Class<Serializable>)
						// 单个 Parcelable
						value is Parcelable -> BundleType.ParcelableType(value.javaClass)
						// 单个 Enum
						value is Enum<*> -> BundleType.EnumType(value.javaClass)
						else -> BundleType.ObjectType(value.javaClass)
					}
			val nullable = builder.nullable
			val value1 = BundleValue(type, value, nullable)
			return BundleEntry(name, value1)
		}

		@JvmStatic
		fun sendBroadcastMessage(context: ContextWrapper, msg: String, key: Int) {
			try {
				val intent = Intent().apply {
					action = msg
					// Setting the package limits delivery to receivers in
					// ProxyLogTags.PACKAGE_NAME; the number travels as the "key" extra.
					setPackage(ProxyLogTags.PACKAGE_NAME)
					putExtra("key", key)
					putExtra("content", "" as Serializable)
				}
				AppLogger.debug("sendMsg: $msg, key: $key, content: ")
				// Any exception from building or sending is printed and not rethrown, so callers
				// cannot tell whether the send failed.
				context.sendBroadcast(intent)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun sendStatusMessage(service: Service, status: Int) {
			sendBroadcastMessage(service, ProxyLogTags.STATUS_ACTION, status)
		}

		@JvmStatic
		fun setClampedAlpha(paint: TextPaint, alpha: Float) {
			// A NaN alpha leaves the paint's alpha untouched.
			if (alpha.isNaN()) return
			// Clamps to 0..1, then scales to 0..255 and rounds, so 0.5 gives 127.5, which rounds
			// to 128.
			paint.alpha = Math.round(255f * min(max(alpha, 0f), 1f))
		}

		/**
		 * Works from high indices to low so that each removal does not shift the indices still to
		 * be visited. With size 6, fromIndex 1 and toIndex 3, indices 5 and 4 are removed only if
		 * the predicate matches, indices 2 and 1 are always removed, and indices 0 and 3 stay
		 * without being tested.
		 */
		@JvmStatic
		fun removeIfInRange(
			list: MutableList<Any?>,
			predicate: Predicate,
			fromIndex: Int,
			toIndex: Int,
		) {
			// 从toIndex+1到size-1，移除符合条件的元素
			for (i in list.size - 1 downTo toIndex + 1) {
				if (predicate.apply(list[i])) {
					list.removeAt(i)
				}
			}
			// 从fromIndex到toIndex-1，直接移除所有元素(不判断条件)
			for (i in toIndex - 1 downTo fromIndex) {
				list.removeAt(i)
			}
		}

		@JvmStatic
		fun clearElement(index: Int, array: Array<Any?>) {
			// An index at or past the array size is ignored instead of throwing.
			if (index < array.size) {
				array[index] = null
			}
		}

		/**
		 * Returns the first element from the iterator, or item when the collection is empty.
		 */
		@JvmStatic
		fun firstOrDefault(item: String, collection: AbstractCollection<*>): Any? {
			val iterator = collection.iterator()
			return if (iterator.hasNext()) iterator.next() else item
		}

		@JvmStatic
		@Composable
		fun renderWithContent(
			content: ContentKey,
			holder: Any?,
			index: Int,
			key: Any?,
		) {
			(holder as ContentHolder).provide(key, ContentLambda(index, content, key))
		}

		@JvmStatic
		fun createFontScaleState(context: Context): DensityContext {
			val configuration = context.resources.configuration
			val fontScale = configuration.fontScale
			val density = context.resources.displayMetrics.density
			// Uses the converter FontScaleSource gives for this scale and makes a new
			// FontScaleConverter only when it gives null.
			val converter = FontScaleSource.forScale(fontScale) ?: FontScaleConverter(fontScale)
			return DensityContext(density, fontScale, converter)
		}

		@JvmStatic
		suspend fun awaitReadyResult(scope: CoroutineScope): Any {
			loop@ while (true) {
				val holder = scope.awaitEvent(DispatcherKind.Main) as ItemsHolder
				val state = holder.flags
				// Events are ignored until a flag in mask 0x42 is set; the loop then waits for the
				// next event.
				if (state and 0x42 != 0) {
					val list = holder.items as List<ItemState>
					var i = 0
					while (true) {
						// Reached only after every item has passed the check, and returns the
						// first item.
						if (i >= list.size) return list[0]
						val it = list[i]
						// A single item that is consumed, was pressed before, or is not pressed
						// now discards the whole event and goes back to waiting.
						if (it.isConsumed() || it.previousPressed || !it.pressed) {
							continue@loop
						}
						i++
					}
				}
			}
		}

		@JvmStatic
		fun readChannelInfo(context: Context): ItemCache? {
			// Any Throwable thrown while reading applicationInfo counts as having no source path.
			val sourceDir = try {
				context.applicationInfo?.sourceDir
			} catch (e: Throwable) {
				null
			}
			if (TextUtils.isEmpty(sourceDir)) return null
			return try {
				val file = File(sourceDir)
				val readFileText = MiscUtils.readFileText(file)
				var data: HashMap<String, String>? = null
				if (readFileText != null) {
					// Each top-level JSON key is read back with getString, so every value ends up
					// as a string.
					val jSONObject = JSONObject(readFileText)
					val keys = jSONObject.keys()
					data = hashMapOf()
					while (keys.hasNext()) {
						val key = keys.next().toString()
						data[key] = jSONObject.getString(key)
					}
				}
				// The "channel" entry is taken out of the map and passed on its own, and the
				// remaining pairs go into ItemCache. When readFileText returns null, the result is
				// null.
				data?.let {
					val channel = it["channel"]
					it.remove("channel")
					ItemCache(channel, data)
				}
			} catch (e: JSONException) {
				e.printStackTrace()
				null
			}
		}
	}
}
