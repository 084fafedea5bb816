/*
 * Defines two fixed Material 3 color schemes, one light and one dark, from explicit 0xAARRGGBB
 * values with full alpha. AppTheme uses one of them whenever dynamic colors are off or not taken.
 * Any color role not passed here keeps the default from lightColorScheme or darkColorScheme.
 */
package org.opencv.javacv.recognition.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * In the light scheme, each "on" color is drawn over the role it pairs with, such as onPrimary
 * over primary. Background and surface share one value, and surfaceTint repeats primary, so tinted
 * elevation shifts toward the primary blue.
 */
val LightColorScheme = lightColorScheme(
    primary = Color(0xFF005EB1),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFD5E3FF),
    onPrimaryContainer = Color(0xFF001C3B),
    inversePrimary = Color(0xFFA6C8FF),
    secondary = Color(0xFFA43D08),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFFFDBCE),
    onSecondaryContainer = Color(0xFF370E00),
    tertiary = Color(0xFF006D41),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFF93F7BB),
    onTertiaryContainer = Color(0xFF002110),
    background = Color(0xFFFDFBFF),
    onBackground = Color(0xFF001B3D),
    surface = Color(0xFFFDFBFF),
    onSurface = Color(0xFF001B3D),
    surfaceVariant = Color(0xFFE0E2EC),
    onSurfaceVariant = Color(0xFF43474E),
    surfaceTint = Color(0xFF005EB1),
    inverseSurface = Color(0xFF003062),
    inverseOnSurface = Color(0xFFECF0FF),
    error = Color(0xFFBA1A1A),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    outline = Color(0xFF74777F),
    outlineVariant = Color(0xFFC4C6CF),
    scrim = Color(0xFF000000)
)

/**
 * The dark scheme mirrors the light one: dark primary 0xFFA6C8FF is light inversePrimary, dark
 * inversePrimary is light primary, dark onPrimaryContainer is light primaryContainer, and dark
 * background is light onBackground.
 */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFFA6C8FF),
    onPrimary = Color(0xFF003060),
    primaryContainer = Color(0xFF004787),
    onPrimaryContainer = Color(0xFFD5E3FF),
    inversePrimary = Color(0xFF005EB1),
    secondary = Color(0xFFFFB599),
    onSecondary = Color(0xFF5A1C00),
    secondaryContainer = Color(0xFF7F2B00),
    onSecondaryContainer = Color(0xFFFFDBCE),
    tertiary = Color(0xFF77DAA0),
    onTertiary = Color(0xFF00391F),
    tertiaryContainer = Color(0xFF005230),
    onTertiaryContainer = Color(0xFF93F7BB),
    background = Color(0xFF001B3D),
    onBackground = Color(0xFFD6E3FF),
    surface = Color(0xFF001B3D),
    onSurface = Color(0xFFD6E3FF),
    surfaceVariant = Color(0xFF43474E),
    onSurfaceVariant = Color(0xFFC4C6CF),
    surfaceTint = Color(0xFFA6C8FF),
    inverseSurface = Color(0xFFD6E3FF),
    inverseOnSurface = Color(0xFF001B3D),
    error = Color(0xFFFFB4AB),
    onError = Color(0xFF690005),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6),
    outline = Color(0xFF8D9199),
    outlineVariant = Color(0xFF43474E),
    scrim = Color(0xFF000000),
)
