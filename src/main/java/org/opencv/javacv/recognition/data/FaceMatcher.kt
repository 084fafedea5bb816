package org.opencv.javacv.recognition.data

import android.content.Context
import android.graphics.Bitmap
import org.bytedeco.javacpp.indexer.FloatIndexer
import org.bytedeco.javacv.AndroidFrameConverter
import org.bytedeco.javacv.OpenCVFrameConverter
import org.bytedeco.opencv.global.opencv_core.NORM_L2
import org.bytedeco.opencv.global.opencv_core.noArray
import org.bytedeco.opencv.global.opencv_core.norm
import org.bytedeco.opencv.global.opencv_imgproc.COLOR_RGBA2GRAY
import org.bytedeco.opencv.global.opencv_imgproc.INTER_AREA
import org.bytedeco.opencv.global.opencv_imgproc.TM_CCOEFF_NORMED
import org.bytedeco.opencv.global.opencv_imgproc.cvtColor
import org.bytedeco.opencv.global.opencv_imgproc.equalizeHist
import org.bytedeco.opencv.global.opencv_imgproc.matchTemplate
import org.bytedeco.opencv.global.opencv_imgproc.resize
import org.bytedeco.opencv.opencv_core.Mat
import org.bytedeco.opencv.opencv_core.Size
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.opencv.javacv.recognition.data.model.ProcessedImage

/**
 * [FaceMatcher]
 *
 * compares face crops with OpenCV: both grey, [SIZE] pixels square and equalised
 *
 */
object FaceMatcher {

    /** side of the square that faces are scaled to before they are compared */
    const val SIZE = 100

    /**
     * Similarity: the normalised cross-correlation of the two faces, below 0 taken as 0, so 1 for the same
     * picture. Distance: the root mean square of the pixel differences over the largest possible, so 0 for the
     * same picture and at most 1.
     */
    fun compare(a: Bitmap, b: Bitmap): Pair<Float, Float> = compare(prepare(a), prepare(b))

    /** the saved face most similar to [face], with its name, image, similarity and distance; null without any */
    fun closest(face: Bitmap, saved: List<FaceInfo>, context: Context): ProcessedImage? {
        val prepared = prepare(face)
        return saved.mapNotNull { info ->
            info.faceBitmap(context)?.let { bitmap ->
                val (similarity, distance) = compare(prepared, prepare(bitmap))
                ProcessedImage(faceBitmap = bitmap, name = info.name, similarity = similarity, distance = distance)
            }
        }.maxByOrNull { it.similarity!! }
    }

    private fun compare(a: Mat, b: Mat): Pair<Float, Float> {
        val correlation = Mat()
        matchTemplate(a, b, correlation, TM_CCOEFF_NORMED)
        val similarity = correlation.createIndexer<FloatIndexer>().get(0L, 0L)
        val distance = norm(a, b, NORM_L2, noArray()) / (SIZE * 255.0)
        // A face of one flat colour has no correlation to give.
        return (if (similarity.isNaN()) 0f else similarity.coerceIn(0f, 1f)) to distance.toFloat()
    }

    private fun prepare(bitmap: Bitmap): Mat {
        val argb = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val rgba = OpenCVFrameConverter.ToMat().convert(AndroidFrameConverter().convert(argb))
        val grey = Mat()
        cvtColor(rgba, grey, COLOR_RGBA2GRAY)
        resize(grey, grey, Size(SIZE, SIZE), 0.0, 0.0, INTER_AREA)
        equalizeHist(grey, grey)
        return grey
    }
}
