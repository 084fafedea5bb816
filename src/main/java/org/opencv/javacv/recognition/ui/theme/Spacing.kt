/*
 * Publishes the 4, 8 and 16 dp spacing steps through a composition local that composables read as
 * MaterialTheme.spacing.
 */
package org.opencv.javacv.recognition.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** the app's spacing steps */
data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val normal: Dp = 16.dp,
)

/**
 * With no provider above, reads get the default Spacing().
 */
val LocalSpacing = compositionLocalOf { Spacing() }

val MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current
