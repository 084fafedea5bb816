/*
 * Builds the app's type scale from Material 3's default Typography and changes only the font
 * family of the fifteen styles listed to Poppins, so their sizes, weights and line heights stay
 * Material's defaults.
 */
package org.opencv.javacv.recognition.ui.theme

import androidx.compose.material3.Typography

/** Material's type scale, every style in Poppins */
val AppTypography = Typography().run {
    // copy keeps every argument not named here from the default scale, so a style left out of this
    // list keeps its default font family.
    copy(
        displayLarge = displayLarge.copy(fontFamily = Fonts.Poppins),
        displayMedium = displayMedium.copy(fontFamily = Fonts.Poppins),
        displaySmall = displaySmall.copy(fontFamily = Fonts.Poppins),
        headlineLarge = headlineLarge.copy(fontFamily = Fonts.Poppins),
        headlineMedium = headlineMedium.copy(fontFamily = Fonts.Poppins),
        headlineSmall = headlineSmall.copy(fontFamily = Fonts.Poppins),
        titleLarge = titleLarge.copy(fontFamily = Fonts.Poppins),
        titleMedium = titleMedium.copy(fontFamily = Fonts.Poppins),
        titleSmall = titleSmall.copy(fontFamily = Fonts.Poppins),
        bodyLarge = bodyLarge.copy(fontFamily = Fonts.Poppins),
        bodyMedium = bodyMedium.copy(fontFamily = Fonts.Poppins),
        bodySmall = bodySmall.copy(fontFamily = Fonts.Poppins),
        labelLarge = labelLarge.copy(fontFamily = Fonts.Poppins),
        labelMedium = labelMedium.copy(fontFamily = Fonts.Poppins),
        labelSmall = labelSmall.copy(fontFamily = Fonts.Poppins),
    )
}
