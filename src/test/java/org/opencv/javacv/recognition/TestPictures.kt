/*
 * Loads test pictures from the classpath and crops the single face in each with a detector that
 * has landmarks and classification switched on.
 */
package org.opencv.javacv.recognition

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

/** the face pictures under src/test/resources/faces, cropped from Debian's python3-skimage and opencv-doc */
object TestPictures {
    val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).build()
    )

    fun load(name: String): Bitmap =
        TestPictures::class.java.getResourceAsStream("/faces/$name.png").use { BitmapFactory.decodeStream(it) }

    /** the one face in the picture, cropped */
    fun face(name: String): Bitmap {
        val picture = load(name)
        // The task's result is read at once, which works because this detector completes its task
        // before returning it; zero or several faces in the picture make single throw.
        val box = detector.process(InputImage.fromBitmap(picture, 0)).result.single().boundingBox
        return Bitmap.createBitmap(picture, box.left, box.top, box.width(), box.height())
    }
}
