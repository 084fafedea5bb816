/*
 * Shows one face bitmap inside a box inset by the theme's extra-small spacing, with the image
 * stretched to fill the space left inside the padding.
 */
package org.opencv.javacv.recognition.ui.composable

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import org.opencv.javacv.recognition.ui.theme.spacing

@Composable
fun FaceView(faceBitmap: Bitmap, modifier: Modifier = Modifier) {
    // The padding comes after the caller's modifier, so the inset sits inside whatever size the
    // caller sets.
    Box(
        modifier = modifier.padding(MaterialTheme.spacing.extraSmall),
        contentAlignment = Alignment.TopStart
    ){
        // The bitmap is wrapped as an ImageBitmap on each recomposition and sized to fill the
        // padded box.
        Image(
            bitmap = faceBitmap.asImageBitmap(),
            contentDescription = "Face Bitmap",
            modifier = Modifier.fillMaxSize(),
        )
    }
}
