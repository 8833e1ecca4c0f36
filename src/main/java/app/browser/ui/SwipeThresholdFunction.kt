/*
 * Maps the input fraction to a result. With start content present and the fraction past
 * startThreshold, it returns startFill unhalved and checks nothing else. Otherwise it returns
 * endFill or the fraction, halved. Example: no start content, end content set, endThreshold 0.5,
 * endFill 1.0 and fraction 0.7 give 0.5.
 */
package app.browser.ui

import androidx.compose.runtime.Composable

class SwipeThresholdFunction(
    private val startContent: @Composable (z.h_2.() -> Unit)?,
    private val startThreshold: Float,
    private val startFill: Float,
    private val endContent: @Composable (z.h_2.() -> Unit)?,
    private val endThreshold: Float,
    private val endFill: Float
) : (Float) -> Float {
    override fun invoke(swipeFractionToAlignment: Float): Float {
        return when {
            startContent != null && swipeFractionToAlignment > startThreshold -> startFill

            // The end fill is halved as well, like the plain fraction.
            else -> (if (endContent != null && swipeFractionToAlignment > endThreshold) endFill else swipeFractionToAlignment) * 0.5f
        }
    }
}
