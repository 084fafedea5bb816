/*
 * Wraps composable content in MaterialTheme. It picks the color scheme from the dark-mode flag and
 * the dynamic-color option, and it can recolor the system status bar to match. It also provides a
 * Spacing instance to everything below it.
 */
package org.opencv.javacv.recognition.ui.theme

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import org.opencv.javacv.recognition.app.Utils

@Composable
fun AppTheme(
    dynamicColors: Boolean,
    statusBar: Boolean,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val view: View = LocalView.current
    // The context must be an Activity, or this cast throws a ClassCastException, so the theme
    // cannot be hosted from a plain application context.
    val activity: Activity = LocalContext.current as Activity

    // Dynamic colors need Android 12 (API 31) or newer
    val colorScheme: ColorScheme = if (Utils.sdk(31) && dynamicColors) {
        // The dynamic schemes are built from the activity's context. Otherwise the fixed schemes
        // from AppColorScheme.kt are used.
        if (darkTheme) dynamicDarkColorScheme(activity) else dynamicLightColorScheme(activity)
    }
    else if (darkTheme) {
        DarkColorScheme
    }
    else {
        LightColorScheme
    }


    // Window changes are skipped in edit mode, where isInEditMode is true for layout previews.
    if (statusBar && !view.isInEditMode) {
        val window: Window? = activity.window
        if (window != null) {
            // SideEffect runs after each successful composition, so the bar color follows the
            // current scheme's background.
            SideEffect {
                window.statusBarColor = colorScheme.background.toArgb()
            }
            val insetsController = WindowCompat.getInsetsController(window, view)
            // A false darkTheme sets this to true, which asks for dark status bar icons over the
            // light background.
            insetsController.isAppearanceLightStatusBars = !darkTheme
        }
    }

    // Each composition of AppTheme provides a new Spacing() to LocalSpacing for the content.
    CompositionLocalProvider(
        LocalSpacing provides Spacing()
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography,
            content = content
        )
    }
}
