package com.calnetra.saponify.view

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Calculates a value after decreasing the current value.
 *
 * @param currentValue that contains currently used value.
 * @param step for the value to be decreased.
 * @param min of allowed value.
 */
fun decreaseValue(currentValue: Double, step: Double, min: Double): Double {
    // This snaps to the step grid first. With step 5, 23 gives 20, and 20 gives 15.
    val mod = currentValue % step
    val value = (currentValue) - (if (mod != 0.0) mod else step)
    return if (value >= min) {
        value.round(0)
    } else {
        min
    }
}

/**
 * Calculates a value after increasing the current value.
 *
 * @param currentValue that contains currently used value.
 * @param step for the value to be increased.
 * @param max of allowed value.
 */
fun increaseValue(currentValue: Double, step: Double, max: Double): Double {
    // With step 5, 23 gives 25, and 25 gives 30. Results above max are clamped to max.
    val value = (currentValue) + (step - currentValue % step)
    return if (value <= max) {
        value.round(0)
    } else {
        max
    }
}

/**
 * Rounds the Double to an Int. If value is NaN (Zero divided by Zero) it returns zero instead of NaN
 */
fun Double.roundToInteger(): Int = if (this.isNaN()) 0 else this.roundToInt()

/**
 * Rounds a Double with a given precision after the comma
 */
fun Double.round(decimals: Int): Double = if (this.isNaN()) 0.0 else BigDecimal(this).setScale(decimals, RoundingMode.HALF_EVEN).toDouble()

/**
 * Formats a Double and avoids unused decimal zeros like "0.0"
 */
fun Double.toStringWithoutZeros(): String {
    // NaN, for example 0.0/0.0, is shown as "0". Whole values lose ".0", so 3.0 gives "3", while
    // 2.5 stays "2.5".
    return if (this.isNaN()) {
        "0"
    } else {
        // Remove unused decimal place
        if (this % 1 == 0.0) {
            // Scientific format would read 123456000.0 as 1.23456E8
            DecimalFormat("#").format(this)
        } else {
            this.toString()
        }
    }
}
