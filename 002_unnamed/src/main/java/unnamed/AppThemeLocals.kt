package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The colours that the app's Compose screens read from LocalAppColors (written from the AppsFlyer
 * debug screen, its only reader): dark text on a light background, the accent for actions.
 */
@Immutable
class AppColors(
    val primaryText: Color = Color(0xFF1D1D1F),
    val secondaryText: Color = Color(0xFF6E6E73),
    val accent: Color = Color(0xFF0066CC),
    val topBar: Color = Color(0xFFF5F5F7),
    val background: Color = Color.White,
    val divider: Color = Color(0xFFD2D2D7)
)

/** The text styles that the app's Compose screens read from LocalTextStyles. */
@Immutable
class AppTextStyles(
    val label: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val action: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val caption: TextStyle = TextStyle(fontSize = 12.sp)
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }

val LocalTextStyles = staticCompositionLocalOf { AppTextStyles() }
