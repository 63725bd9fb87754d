/*
 * kgToLbs multiplies by pounds per kilogram: 10 kg gives 22.0462262 lbs.
 */
package io.uacf.gymworkouts.ui.internal.util

object Convert {
    private const val LBS_PER_KG = 2.20462262

    fun kgToLbs(kg: Double): Double = kg * LBS_PER_KG
}
