/*
 * Holds a reusable composable lambda that draws the flip-camera drawable as a 48 dp icon tinted
 * with the theme's primary color. Callers can pass it into any slot that takes a no-argument
 * composable.
 */
package org.opencv.javacv.recognition.ui.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.opencv.javacv.recognition.R

val flipCameraIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_flip_camera),
        contentDescription = "Flip Camera Icon",
        modifier = Modifier
            .size(48.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}
