/*
 * Helpers for the UI layer: building NavControllers, formatting log lines and durations, running
 * undelivered-element handlers, multiplying 4x4 float matrices held in 16-element arrays, and
 * reading a double's significand. The largest method measures a row or column layout in two
 * passes. Children without weight are measured first against the space still free. The leftover
 * main-axis space is then split among weighted children by weight, with the rounding error spread
 * one unit at a time. The resulting sizes go back to the scope for arrangement and placement, and
 * the object keeps no state of its own.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.util2.StackTraceFormatter
import callbacks.ContextCallback
import common.Marker
import coroutines.CoroutineExceptions
import errors.UndeliveredElementException
import functions.Function1Callback
import holders.ContextHolder
import io.sentry.compose.c_2
import io.sentry.config.b_2
import layout.Arrangement
import layout.MeasureResult
import layout.Measurable
import layout.Placeable
import logging.LogEvent
import logging.LogSource
import measure.MeasureScope
import nav.NavController
import nav.Navigator
import navigators.ActivityNavigator
import navigators.ComposeNavigator
import navigators.DialogNavigator
import navigators.NavSaver
import saveable.SaverConfig
import weights.LayoutWeights
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.sign

object ComposeUtils : Marker {

    /**
     * Registers three navigators on the controller's own provider; the dialog navigator receives
     * that same provider.
     */
    fun createComposeView(context: Context): NavController {
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator(DialogNavigator(navController.navigatorProvider))
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.navigatorProvider.addNavigator(ActivityNavigator())
        return navController
    }

    fun logMessage(
        logger: Logger,
        event: LogEvent,
        source: LogSource,
        tag: String
    ) {
        // The tag is left-justified and padded to 22 characters so event names line up: source
        // "UI", tag "Main" and event "START" give "UI Main", then 18 spaces, then ": START". The
        // line is logged at FINE level.
        val message = "${source.name} ${String.format("%-22s", tag)}: ${event.name}"
        logger.fine(message)
    }

    /**
     * Runs the handler with no earlier exception, so any failure comes back as a fresh wrapper and
     * is passed to the exception handling for the given context; a handler that returns normally
     * reports nothing.
     */
    fun callOnUndeliveredElement(handler: Function1Callback, value: Any?, context: CoroutineContext) {
        val cause = callOnUndeliveredElementCatching(handler, value, null)
        if (cause != null) {
            CoroutineExceptions.handleException(context, cause)
        }
    }

    /**
     * Lets a caller run the handler for several elements while collecting failures in one
     * exception: pass null first, then feed the returned value back in. The first throw creates an
     * UndeliveredElementException wrapping the cause. Later throws are attached to it as
     * suppressed exceptions, and the same object is returned.
     */
    fun callOnUndeliveredElementCatching(
        handler: Function1Callback,
        value: Any?,
        caught: UndeliveredElementException?
    ): UndeliveredElementException? {
        try {
            handler(value)
        } catch (e: Throwable) {
            // When the new throwable is the very cause already wrapped, a fresh wrapper is
            // returned instead of adding it as suppressed.
            if (caught == null || caught.cause === e) {
                return UndeliveredElementException("Exception in undelivered element handler for $value", e)
            } else {
                StackTraceFormatter.addSuppressedException(caught, e)
            }
        }
        // Returns the incoming value unchanged, possibly null, when the handler does not throw.
        return caught
    }

    /**
     * Helper function to perform the multiplication of a single entry in the
     * matrix.
     */
    fun multiplyMatrixCell(row: Int, col: Int, lhs: FloatArray, rhs: FloatArray): Float {
        // Treats both arrays as row-major 4x4 matrices and returns the dot product of row `row` of
        // lhs with column `col` of rhs. For example, row 1, col 2 reads lhs[4..7] against rhs[2],
        // rhs[6], rhs[10] and rhs[14].
        val base = row * 4
        return (lhs[base] * rhs[col]
                + lhs[base + 1] * rhs[col + 4]
                + lhs[base + 2] * rhs[col + 8]
                + lhs[base + 3] * rhs[col + 12])
    }

    /**
     * Replaces a with the product b × a, since each cell uses b as the left operand and a as the
     * right; b is left unchanged.
     */
    fun multiplyMatrices(a: FloatArray, b: FloatArray) {
        val a00 = multiplyMatrixCell(0, 0, b, a)
        val a01 = multiplyMatrixCell(0, 1, b, a)
        val a02 = multiplyMatrixCell(0, 2, b, a)
        val a03 = multiplyMatrixCell(0, 3, b, a)
        val a10 = multiplyMatrixCell(1, 0, b, a)
        val a11 = multiplyMatrixCell(1, 1, b, a)
        val a12 = multiplyMatrixCell(1, 2, b, a)
        val a13 = multiplyMatrixCell(1, 3, b, a)
        val a20 = multiplyMatrixCell(2, 0, b, a)
        val a21 = multiplyMatrixCell(2, 1, b, a)
        val a22 = multiplyMatrixCell(2, 2, b, a)
        val a23 = multiplyMatrixCell(2, 3, b, a)
        val a30 = multiplyMatrixCell(3, 0, b, a)
        val a31 = multiplyMatrixCell(3, 1, b, a)
        val a32 = multiplyMatrixCell(3, 2, b, a)
        val a33 = multiplyMatrixCell(3, 3, b, a)
        // All 16 cells are computed before any write because each still reads the original entries
        // of a; storing a result early would corrupt later cells. This also keeps the result
        // correct when a and b are the same array.
        a[0] = a00
        a[1] = a01
        a[2] = a02
        a[3] = a03
        a[4] = a10
        a[5] = a11
        a[6] = a12
        a[7] = a13
        a[8] = a20
        a[9] = a21
        a[10] = a22
        a[11] = a23
        a[12] = a30
        a[13] = a31
        a[14] = a32
        a[15] = a33
    }

    fun intEquals(a: Int, b: Int): Boolean {
        return a == b
    }

    /**
     * Picks the unit so the rounded number stays below 1000, rounds half away from zero, and
     * right-aligns the text to six characters. Thresholds sit at 999.5 of the smaller unit so
     * values that would round to 1000 move up: 999_600 ns gives (999_600 + 500_000) / 1_000_000 =
     * 1, shown as "  1 ms". Seconds carry a trailing space so every suffix is two characters wide.
     */
    fun formatDuration(ns: Long): String {
        return String.format("%6s", when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            // Negative values mirror the positive branches and subtract half a unit so division
            // rounds away from zero: -1_500 ns gives (-1_500 - 500) / 1_000 = -2 µs.
            ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
            ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        })
    }

    /**
     * Returns the IEEE 754 significand as an integer: the 52 stored fraction bits, plus the
     * implicit leading bit for normal exponents. Subnormals and zero have no implicit bit, so
     * their fraction is shifted left by one instead. With the exponent -1023 reported for them,
     * significand × 2^(e − 52) still equals the value.
     */
    fun Double.doubleToSignificandBits(): Long {
        require(isNormal) { "not a normal value" }
        val e = Math.getExponent(this)
        // Masks off the sign and exponent, keeping the low 52 fraction bits.
        val bits = java.lang.Double.doubleToRawLongBits(this) and 0xF_FFFF_FFFF_FFFFL
        return if (e == -1023) // Subnormal or zero.
            bits shl 1
        else
            bits or (1L shl 52)
    }

    /**
     * Math.getExponent returns 1024 only for NaN and infinities, so this is false just for those;
     * zero and subnormals pass and reach the -1023 branch.
     */
    val Double.isNormal get() = Math.getExponent(this) <= 1023

    /**
     * Builds a controller through b_2.m with the given navigators and a SaverConfig pairing
     * NavSaver with a holder of the current context. Its init callback is remembered per context,
     * so it is recreated only when the context changes. Each navigator is then also added to the
     * controller's provider.
     */
    @Composable
    fun rememberComposeView(modalNavigators: Array<Navigator>): NavController {
        val context = LocalContext.current
        val navController: NavController = b_2.m(
            *modalNavigators,
            saver = SaverConfig(NavSaver, ContextHolder(2, context)),
            init = remember(context) { ContextCallback(context, 1) }
        )
        for (navigator in modalNavigators) {
            navController.navigatorProvider.addNavigator(navigator)
        }
        // Both flags are fixed at true; rememberUpdatedState keeps them as the same State objects
        // across recompositions.
        val firstFlag = rememberUpdatedState(true)
        val secondFlag = rememberUpdatedState(true)
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle and the controller, so the effect is disposed and restarted
        // whenever either changes.
        DisposableEffect(lifecycle, navController, c_2(navController, lifecycle, firstFlag, secondFlag))

        return navController
    }

    /**
     * Works on abstract main and cross axes supplied by scope, fills placeables in place, and
     * returns the scope's layout result. Entries of placeables that are already non-null are
     * reused instead of measured again.
     */
    fun placeWeightedChildren(
        scope: MeasureScope,
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        arrangementSpacingPx: Int,
        arrangement: Arrangement,
        measurables: List<Measurable>,
        placeables: Array<Placeable?>,
        childCount: Int
    ): MeasureResult {
        // Widened to Long so multiplying by the weighted child count cannot overflow Int.
        val arrangementSpacing = arrangementSpacingPx.toLong()
        val mainAxisSizes = IntArray(childCount) { 0 }

        var totalWeight = 0f
        var weightChildrenCount = 0
        var fixedSpace = 0
        // The gap charged after the latest unweighted child, kept so it can be taken back when no
        // weighted child exists.
        var arrangementSpacingActual = 0
        var totalCrossAxisSize = 0

        // First measure children with zero weight.
        for (index in 0 until childCount) {
            val child = measurables[index]
            val weight = LayoutWeights.weight(LayoutWeights.parentData(child))
            if (weight > 0f) {
                totalWeight += weight
                weightChildrenCount++
            } else {
                // Space left before this child; it can go negative after earlier children
                // overflowed, and is then treated as 0.
                val remainingAxis = mainAxisMax - fixedSpace
                val placeable =
                    placeables[index]
                val measuredPlaceable =
                    placeable ?: child.measure(
                        scope.childConstraints(
                            minMain = 0,
                            maxMain = if (mainAxisMax == Int.MAX_VALUE) {
                                Int.MAX_VALUE
                            } else if (remainingAxis >= 0) remainingAxis else 0,
                            crossAxisMax = crossAxisMax,
                            matchExactlyCrossAxis = false
                        )
                    )
                val mainAxisSize = scope.mainAxisSize(measuredPlaceable)
                val crossAxisSize = scope.crossAxisSize(measuredPlaceable)
                mainAxisSizes[index] = mainAxisSize
                // The gap is cut to whatever space remains after this child, so spacing does not
                // push fixedSpace past the limit. For example, spacing 8, remaining 100 and a
                // child of 95 give a gap of 5.
                arrangementSpacingActual = minOf(
                    arrangementSpacingPx,
                    (remainingAxis - mainAxisSize).let { if (it < 0) 0 else it }
                )
                fixedSpace += mainAxisSize + arrangementSpacingActual
                totalCrossAxisSize =
                    max(totalCrossAxisSize, crossAxisSize)
                placeables[index] = measuredPlaceable
            }
        }

        // Now measure weighted children
        val targetSpace = if (mainAxisMax != Int.MAX_VALUE) {
            // With an unbounded main axis, weighted children share only what is left of
            // mainAxisMin, so a minimum of 0 gives them nothing.
            mainAxisMax
        } else {
            mainAxisMin
        }
        val allocatedWeightSpace = if (weightChildrenCount == 0) {
            // cancel the last spacing as there are no weighted children.
            fixedSpace -= arrangementSpacingActual
            0
        } else {
            // n weighted children need n − 1 gaps; the gap after the last unweighted child is
            // already counted in fixedSpace.
            val arrangementSpacingTotal = arrangementSpacing * (weightChildrenCount - 1)

            // Take remaining available space in the main axis from main space,
            // and spacing elements between them.
            val remainingToTarget = max(targetSpace - fixedSpace - arrangementSpacingTotal, 0)
            var weightedChildRemainder = remainingToTarget
            // Space per unit of weight; for example, 10 left and weights 1, 1, 1 give 3.33 each.
            val weightUnitSpace = remainingToTarget / totalWeight
            for (index in 0 until childCount) {
                val weight = LayoutWeights.weight(LayoutWeights.parentData(measurables[index]))
                val weightedSize = weightUnitSpace * weight
                // Subtracting each rounded share leaves the rounding error: 3.33 rounds to 3 three
                // times, so 10 − 9 = 1 remains. Zero-weight children subtract nothing. A failing
                // round is rethrown with the intermediate values in the message.
                try {
                    weightedChildRemainder -= Math.round(weightedSize)
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax $mainAxisMax" +
                                "mainAxisMin $mainAxisMin" +
                                "targetSpace $targetSpace" +
                                "arrangementSpacingPx $arrangementSpacing" +
                                "weightChildrenCount $weightChildrenCount" +
                                "fixedSpace $fixedSpace" +
                                "arrangementSpacingTotal $arrangementSpacingTotal" +
                                "remainingToTarget $remainingToTarget" +
                                "totalWeight $totalWeight" +
                                "weightUnitSpace $weightUnitSpace" +
                                "itemWeight $weight" +
                                "weightedSize $weightedSize", e
                    )
                }
            }
            var weightedSpace = 0
            for (index in 0 until childCount) {
                // Unweighted children all got placeables in the first pass, so only weighted ones
                // are measured here; the check enforces that rule.
                if (placeables[index] == null) {
                    val child = measurables[index]
                    val parentData = LayoutWeights.parentData(child)
                    val weight = LayoutWeights.weight(parentData)
                    check(weight > 0f) { "All weights <= 0 should have placeables" }

                    // Spread the rounding remainder one unit per child,
                    // whether it is positive or negative
                    val remainderUnit = weightedChildRemainder.sign
                    weightedChildRemainder -= remainderUnit

                    val weightedSize = weightUnitSpace * weight
                    // Adds the ±1 share of the remainder and floors at 0. In the example above,
                    // the first weighted child gets 4 and the others 3, summing to exactly 10.
                    val childMainAxisSize = max(0, Math.round(weightedSize) + remainderUnit)
                    val constraints: Long = try {
                        // With fill, which also applies when a child has no parent data, min
                        // equals max so the child takes exactly its share; otherwise it may be
                        // anything from 0 up to that share. A failure building the constraints is
                        // rethrown with the intermediate values.
                        scope.childConstraints(
                            minMain = if ((parentData?.fill ?: true) && childMainAxisSize != Int.MAX_VALUE)
                                childMainAxisSize
                            else 0,
                            maxMain = childMainAxisSize,
                            crossAxisMax = crossAxisMax,
                            matchExactlyCrossAxis = true
                        )
                    } catch (e: IllegalArgumentException) {
                        throw IllegalArgumentException(
                            "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax $mainAxisMax" +
                                    "mainAxisMin $mainAxisMin" +
                                    "targetSpace $targetSpace" +
                                    "arrangementSpacingPx $arrangementSpacing" +
                                    "weightChildrenCount $weightChildrenCount" +
                                    "fixedSpace $fixedSpace" +
                                    "arrangementSpacingTotal $arrangementSpacingTotal" +
                                    "remainingToTarget $remainingToTarget" +
                                    "totalWeight $totalWeight" +
                                    "weightUnitSpace $weightUnitSpace" +
                                    "weight $weight" +
                                    "weightedSize $weightedSize" +
                                    "crossAxisDesiredSize null" +
                                    "remainderUnit $remainderUnit" +
                                    "childMainAxisSize $childMainAxisSize", e
                        )
                    }

                    // Now that we have computed a constraint,
                    // we can finally measure this child
                    val placeable = child.measure(constraints)
                    val placeableMainAxisSize = scope.mainAxisSize(placeable)
                    val placeableCrossAxisSize = scope.crossAxisSize(placeable)
                    mainAxisSizes[index] = placeableMainAxisSize
                    weightedSpace += placeableMainAxisSize
                    totalCrossAxisSize = max(totalCrossAxisSize, placeableCrossAxisSize)
                    placeables[index] = placeable
                }
            }
            // Uses measured sizes, not computed shares, since a child without fill may come out
            // smaller.
            val spaceAllocated = weightedSpace + arrangementSpacingTotal

            // Set the size of the parent layout.
            // Expand only for the weighted size, but not beyond main axis max.
            spaceAllocated.toInt().coerceIn(0, mainAxisMax - fixedSpace)
        }
        // Never smaller than mainAxisMin; a negative sum counts as 0.
        val mainAxisLayoutSize = max(
            (fixedSpace + allocatedWeightSpace).let { if (it < 0) 0 else it },
            mainAxisMin
        )
        // A negative crossAxisMin is clamped to 0 before comparing with the largest child.
        val crossAxisLayoutSize = max(totalCrossAxisSize, max(crossAxisMin, 0))

        val childrenMainAxisPositions = IntArray(childCount) { 0 }
        // Fills childrenMainAxisPositions from the per-child sizes, the final layout size and the
        // arrangement.
        scope.arrangeSizes(
            mainAxisLayoutSize,
            arrangement,
            mainAxisSizes,
            childrenMainAxisPositions
        )
        // Placement is left to the scope, which receives every placeable, its position and the
        // computed layout size.
        return scope.layoutChildren(
            placeables,
            arrangement,
            childrenMainAxisPositions,
            mainAxisLayoutSize,
            crossAxisLayoutSize
        )
    }
}
