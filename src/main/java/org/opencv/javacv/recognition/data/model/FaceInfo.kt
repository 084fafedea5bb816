package org.opencv.javacv.recognition.data.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.mlkit.vision.face.FaceLandmark
import java.io.File

/**
 * [FaceInfo]
 *
 * a saved face: the frame's size, the face's box, landmarks and probabilities, and when it was saved
 *
 */
@Entity
data class FaceInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val name: String,
    val width: Int,
    val height: Int,
    val faceWidth: Int,
    val faceHeight: Int,
    val top: Int,
    val left: Int,
    val right: Int,
    val bottom: Int,
    val landmarks: List<FaceLandmark>,
    val smilingProbability: Float,
    val leftEyeOpenProbability: Float,
    val rightEyeOpenProbability: Float,
    val timestamp: String,
    val time: Long,
) {
    /** the face image saved with this row, named by its save time */
    fun faceFile(context: Context) = File(context.filesDir, "face_$time.png")

    /** the saved face image, or null when there is none */
    fun faceBitmap(context: Context): Bitmap? = BitmapFactory.decodeFile(faceFile(context).path)
}
