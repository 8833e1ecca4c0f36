/*
 * Collects stateless helpers in one object: hex text for bytes and ints, packing float pairs into
 * a Long, byte-range checks, stream copying, thin wrappers over Kotlin flow operators, and small
 * Compose, Navigation, Room and View utilities. Several helpers treat a Long as two 32-bit halves,
 * reading the high half with shr 32 and the low half with a 0xFFFFFFFF mask, as packFloatPair,
 * halveSize and getOrientedSize show. The object keeps no state of its own; the only cache it
 * writes lives in each RoomDatabase's backing field map.
 */
package app.util3

import android.view.View
import android.view.Window
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object MiscHelpers : O3.d_2 {
    override fun a(): Boolean = true
    override fun shutdown() {}

    /**
     * Each nibble of the byte, 0..15, indexes K7.b_2.a; masking with 0x0F after shr keeps negative
     * bytes in range, so a byte of -1 uses index 15 for both halves.
     */
    fun byteToHex(b: Byte): String {
        val v = b.toInt()
        val hi = K7.b_2.a[(v shr 4) and 0x0F]
        val lo = K7.b_2.a[v and 0x0F]
        return String(charArrayOf(hi, lo))
    }

    fun intToHex(value: Int): String {
        // Zero returns early because the trimming loop below would skip all eight characters and
        // leave an empty string.
        if (value == 0) return "0"
        val chars = charArrayOf(
            K7.b_2.a[(value shr 28) and 0xF],
            K7.b_2.a[(value shr 24) and 0xF],
            K7.b_2.a[(value shr 20) and 0xF],
            K7.b_2.a[(value shr 16) and 0xF],
            K7.b_2.a[(value shr 12) and 0xF],
            K7.b_2.a[(value shr 8) and 0xF],
            K7.b_2.a[(value shr 4) and 0xF],
            K7.b_2.a[value and 0xF],
        )
        // Skips leading '0' characters so only significant digits remain; start stays below 8 for
        // any nonzero input because at least one position is kept.
        var start = 0
        while (start < 8 && chars[start] == '0') start++
        return chars.concatToString(startIndex = start)
    }

    /**
     * a lands in the high 32 bits and b in the low 32; the mask matters because toLong
     * sign-extends, so b = -1f with raw bits 0xBF800000 would otherwise become 0xFFFFFFFFBF800000
     * and overwrite every bit of a.
     */
    inline fun packFloatPair(a: Float, b: Float): Long =
        ((a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * No bounds checks are made; callers must keep both offsets plus byteCount inside the arrays
     * or indexing throws, and a byteCount of zero or less returns true.
     */
    inline fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        var i = 0
        while (i < byteCount) {
            if (a[aOffset + i] != b[bOffset + i]) return false
            i++
        }
        return true
    }

    inline fun <T> readOnlyStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Or-ing offset and byteCount is negative if either one is, since the sign bit survives.
        // Comparing size - offset avoids the overflow offset + byteCount could hit; with size=10,
        // offset=4, byteCount=7, 6 < 7 throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * collectLatest cancels an action still running when a newer value arrives, so the action may
     * not finish for every element.
     */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collectLatest(action)
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long limits on overflow; 1500
     * milliseconds to seconds gives 1.
     */
    inline fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        // Copies in 8 KiB chunks until read returns -1; neither stream is flushed or closed here,
        // so the caller owns both.
        val buf = ByteArray(8192)
        var n = input.read(buf)
        while (n >= 0) {
            output.write(buf, 0, n)
            n = input.read(buf)
        }
    }

    fun produceFlow(source: f7.x_2): Flow<*> = g7.o_2(f7.g_2(G4.p_2(2), source, null))

    /**
     * Drops only consecutive values that are equal by equals; a repeat after a different value
     * still passes.
     */
    fun <T> wrapFlow(source: Flow<T>): Flow<T> = source.distinctUntilChanged()

    /** Returns the first element, or throws NoSuchElementException if the flow is empty. */
    suspend inline fun <T> firstElement(flow: Flow<T>): T = flow.first()

    /**
     * Suspends until the predicate matches, and throws NoSuchElementException if the flow
     * completes with no match.
     */
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T =
        flow.first(predicate)

    fun halveSize(size: Long): Long {
        // Packed value of an unspecified size
        if (size == 9205357640488583168L) throw IllegalStateException("Size is unspecified")
        // Width comes from the high 32 bits and height from the low 32, each read as a float and
        // halved, so a packed 100 by 60 gives 50 and 30.
        val width = Float.fromBits((size shr 32).toInt()) / 2f
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
        return C.p0_2.b(width, height)
    }

    /** Returns the Window that owns this View, or null if not found. */
    fun View.findWindow(): Window? {
        // Both Lazy values resolve once; if either resolves to null, or rootView is not an
        // instance of the resolved class, the result is null rather than an exception.
        val dvc = (io.sentry.android.replay.y_2.a_5 as Lazy<*>).value as Class<*>?
        val rootView = rootView
        return if (dvc != null && dvc.isInstance(rootView)) {
            val field = (io.sentry.android.replay.y_2.b_4 as Lazy<*>).value as Field?
            if (field != null) field.get(rootView) as Window else null
        } else null
    }

    fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher {
        val map = backingFieldMap
        // Caches under the "QueryDispatcher" key in this database's backingFieldMap, so repeated
        // calls on one database return the same dispatcher wrapping its queryExecutor.
        val existing = map["QueryDispatcher"]
        if (existing != null) return existing as CoroutineDispatcher
        val created = queryExecutor.asCoroutineDispatcher()
        map["QueryDispatcher"] = created
        return created
    }

    /**
     * Both inputs pass through Float first, so ints above 2^24 can round, e.g. 16777217 becomes
     * 16777216; the constant sets only bit 32.
     */
    fun packDouble(v: Double): Long = packFloatIntoLong(v.toFloat(), 4294967296L)
    fun packInt(v: Int): Long = packFloatIntoLong(v.toFloat(), 4294967296L)

    // Low 32 bits hold the float value, the bits above it the unit type
    @Suppress("NOTHING_TO_INLINE")
    inline fun packFloatIntoLong(v: Float, unitType: Long): Long = unitType or (v.toBits().toLong() and 0xFFFFFFFFL)
    /**
     * True only when bits 32 through 39 are all zero; results of packDouble and packInt have bit
     * 32 set and so give false.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun checkPacked(size: Long): Boolean = (size and 0xFF00000000L) == 0L

    /**
     * NaN gives false and both ends are inclusive, so 0.0 and 1.0 give true, while null falls back
     * to default.
     */
    fun Double?.isFractionOrDefault(default: Boolean): Boolean = when (this) {
        null -> default
        else -> !this.isNaN() && this in 0.0..1.0
    }

    fun <T, R> withTransform(save: SaverScope.(T) -> List<R>, restore: (List<R>) -> T?): Saver<T, Any> =
        listSaver(save, restore)

    fun buildConfig(block: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(block)

    /**
     * Vertical reads the low 32 bits of d(); every other orientation reads the high 32 bits.
     */
    fun B.o_2.getOrientedSize(orientation: Orientation): Int = when (orientation) {
        Orientation.Vertical -> (d() and 0xFFFFFFFFL).toInt()
        else -> (d() shr 32).toInt()
    }

    /**
     * Grows a value that is absent, a single item or an ArrayList: null becomes the value itself,
     * an ArrayList is appended in place and returned, and a single item becomes a new list of both
     * with capacity four.
     */
    fun appendToList(list: Any?, value: Any?): Any? = when (list) {
        null -> value
        is ArrayList<*> -> { @Suppress("UNCHECKED_CAST") (list as ArrayList<Any?>).add(value); list }
        else -> ArrayList<Any?>(4).also { it.add(list); it.add(value) }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Modifier.scrollableModifier(
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
        bringIntoViewSpec: BringIntoViewSpec? = null
    ): Modifier {
        val effect: OverscrollEffect = ScrollableDefaults.overscrollEffect()
        // Only a non-vertical orientation under right-to-left layout direction sets
        // explicitReverse.
        val explicitReverse = LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical
        return clipScrollableContainer(orientation)
            .then(effect.effectModifier)
            .scrollable(
                state = state,
                orientation = orientation,
                overscrollEffect = effect,
                enabled = enabled,
                reverseDirection = if (explicitReverse) reverseDirection else !reverseDirection,
                flingBehavior = flingBehavior,
                interactionSource = interactionSource,
                bringIntoViewSpec = bringIntoViewSpec
            )
    }

    /**
     * The StateFlow holds initialValue until source emits, then only the latest value; collection
     * runs in scope as started dictates.
     */
    fun <T> shareInScope(
        source: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted,
        initialValue: T
    ): StateFlow<T> = source.stateIn(scope, started, initialValue)
}
