package org.opencv.javacv.recognition.data.model

import android.graphics.Bitmap
import com.google.mlkit.vision.face.Face

/**
 * [ProcessedImage]
 *
 * a camera frame with its face, or a saved face with its name, and how alike the face is to the closest other
 *
 */
data class ProcessedImage(
    val frame: Bitmap? = null,
    val face: Face? = null,
    val faceBitmap: Bitmap? = null,
    val name: String = "",
    val similarity: Float? = null,
    val distance: Float? = null,
) {
    /** whether both measures say that it is the same face */
    val matchesCriteria: Boolean
        get() = similarity != null && distance != null && similarity >= MIN_SIMILARITY && distance <= MAX_DISTANCE

    /**
     * Two crops of one person in different pictures scored 0.84 and 0.98 similarity, 0.17 and 0.06 distance;
     * two different people at most 0.2 and at least 0.36.
     */
    companion object {
        const val MIN_SIMILARITY = 0.7f
        const val MAX_DISTANCE = 0.25f
    }
}
