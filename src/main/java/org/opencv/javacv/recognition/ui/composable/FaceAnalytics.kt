/*
 * Shows a processed image's details in a scrollable, centered column: the name, then similarity
 * and distance rows only when those values are present. Each value row goes through InfoItem,
 * which splits the row's width between a label and a highlighted value.
 */
package org.opencv.javacv.recognition.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.opencv.javacv.recognition.data.model.ProcessedImage

@Composable
fun FaceAnalytics(
    image: ProcessedImage,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty name drops the title entirely rather than leaving a blank line.
        if (image.name.isNotEmpty()) {
            Text(
                text = image.name,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Similarity is scaled by 100 and shown with one decimal in the default locale, so 0.873
        // becomes "87.3%". A null value omits the row.
        image.similarity?.let {
            InfoItem(
                title = "Similarity with existing saved face",
                message = "${String.format("%.1f", it * 100)}%"
            )
        }

        // Distance is shown unscaled with two decimals, so 1.2345 becomes "1.23".
        image.distance?.let { distance ->
            InfoItem(
                title = "Distance",
                message = String.format("%.2f", distance)
            )
        }
    }
}

@Composable
fun InfoItem(title: String, message: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 1 and 0.3 give the label about 77% of the width (1/1.3) and the value about 23%.
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            message,
            modifier = Modifier.weight(0.3f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
