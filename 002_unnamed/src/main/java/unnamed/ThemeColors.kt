/*
 * Named Compose colour constants, each built from a Long literal that Color(Long) reads as packed
 * ARGB. Because the alpha sits in the top byte, each literal exceeds Int.MAX_VALUE. Several names
 * share one value: Midground, ForegroundInverse and White are equal, as are BrandSecondary and
 * Positive, and BrandPrimary and Range5. Each is a separate constant, so changing one leaves its
 * twins unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val BrandPrimary: Color = Color(4278230249)
    val BrandSecondary: Color = Color(4279686004)
    val BrandUA: Color = Color(4292608025)
    val Negative: Color = Color(4294059539)
    val Warning: Color = Color(4294939136)
    val Positive: Color = Color(4279686004)
    val PositiveAA: Color = Color(4278233680)
    val Background: Color = Color(4293980916)
    val Midground: Color = Color(4294967295)
    val ForegroundPrimary: Color = Color(4280428072)
    val ForegroundSecondary: Color = Color(4285362554)
    val ForegroundTertiary: Color = Color(4288455343)
    val ForegroundQuaternary: Color = Color(4292796903)
    val ForegroundInverse: Color = Color(4294967295)
    val BackgroundLight: Color = Color(4294177779)
    val GradientStart: Color = Color(4280402938)
    val GradientEnd: Color = Color(4278220480)
    val Carbs: Color = Color(4278894536)
    val Fat: Color = Color(4294924890)
    val Protein: Color = Color(4289613750)
    val Premium: Color = Color(4294281514)
    val Range1: Color = Color(4293326332)
    val Range2: Color = Color(4291619834)
    val Range3: Color = Color(4286699005)
    val Range4: Color = Color(4280727546)
    val Range5: Color = Color(4278230249)
    val Range6: Color = Color(4278352064)
    val Range7: Color = Color(4278343839)
    val Range8: Color = Color(4279192439)
    val Range9: Color = Color(4279975246)
    val Black: Color = Color(4278190080)
    val White: Color = Color(4294967295)
    val Gray900: Color = Color(4279900698)
    val Gray700: Color = Color(4283058762)
    val Gray500: Color = Color(4288455599)
    val Gray300: Color = Color(4291941851)
    val Gray100: Color = Color(4294178038)
    val Gray50: Color = Color(4294572795)
    val Red: Color = Color(4292617766)
}
