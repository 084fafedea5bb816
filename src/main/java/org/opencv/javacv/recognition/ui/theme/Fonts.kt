/*
 * Builds the Poppins typeface as one Compose FontFamily from bundled font resources. It holds
 * eighteen entries: nine weights from Thin to Black, each in upright and italic. When text asks
 * for a weight and style, Compose's font matching picks the entry from this list. Every entry uses
 * the blocking loading strategy, so text that needs a face waits for it to load instead of first
 * drawing with a fallback font.
 */
package org.opencv.javacv.recognition.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.opencv.javacv.recognition.R

/**
 * The object holds the family as a single shared value, built when the object is first accessed.
 */
object Fonts {
    /**
     * Entries without a style argument default to FontStyle.Normal. For example,
     * FontWeight.SemiBold with FontStyle.Italic resolves to poppins_semi_bold_italic, while
     * FontWeight.SemiBold alone resolves to poppins_semi_bold. Each weight and style pair appears
     * exactly once, so no two entries compete for the same request.
     */
    val Poppins = FontFamily(
        Font(resId = R.font.poppins_thin, weight = FontWeight.Thin, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_extra_light, weight = FontWeight.ExtraLight, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_light, weight = FontWeight.Light, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_regular, weight = FontWeight.Normal, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_medium, weight = FontWeight.Medium, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_semi_bold, weight = FontWeight.SemiBold, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_bold, weight = FontWeight.Bold, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_extra_bold, weight = FontWeight.ExtraBold, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_black, weight = FontWeight.Black, loadingStrategy = FontLoadingStrategy.Blocking),

        Font(resId = R.font.poppins_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_extra_light_italic, weight = FontWeight.ExtraLight, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_light_italic, weight = FontWeight.Light, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_italic, weight = FontWeight.Normal, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_extra_bold_italic, weight = FontWeight.ExtraBold, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
        Font(resId = R.font.poppins_black_italic, weight = FontWeight.Black, style = FontStyle.Italic, loadingStrategy = FontLoadingStrategy.Blocking),
    )
}
