/*
 * Draws a camera frame bitmap over a secondary-container background. When a flip handler is
 * passed, it also places an icon button in the bottom-end corner. The image fills the full-width
 * box, and the button comes after the image in the Box, so it is drawn on top.
 */
package org.opencv.javacv.recognition.ui.composable

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

@Composable
fun FrameView(
    frame: Bitmap,
    modifier: Modifier = Modifier,
    onFlipCamera: (() -> Unit)? = null
) {

    // fillMaxWidth comes after the caller's modifier, so the height comes from the caller, and the
    // background shows wherever the fitted image leaves space.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomEnd
    ){
        Image(
            bitmap = frame.asImageBitmap(),
            contentDescription = "Frame Bitmap",
            modifier = Modifier.fillMaxSize(),
        )

        // The flip button is only shown when a handler is supplied
        onFlipCamera?.let {
            // The handler goes straight to onClick, and flipCameraIcon supplies the button's
            // content.
            IconButton(onClick = it, content = flipCameraIcon)
        }
    }
}
