/*
 * Shared base for the camera screens. bindCamera attaches an RGBA ImageAnalysis with this object
 * as its analyzer to the given lifecycle on the selected lens. Each frame then goes through
 * analyze: it is rotated upright, ML Kit looks for faces, the largest face is cropped, and
 * FaceMatcher compares the crop with every saved face. Subclasses see the results only through
 * onFrame, which runs in viewModelScope. The analysis field is also a token: a provider callback
 * that arrives late binds only if its use case is still the current one.
 */
package org.opencv.javacv.recognition.ui.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.javacv.recognition.app.Utils.executor
import org.opencv.javacv.recognition.data.FaceMatcher
import org.opencv.javacv.recognition.data.Repository
import org.opencv.javacv.recognition.data.model.ProcessedImage

/**
 * [FaceCameraViewModel]
 *
 * camera screens: binds an ImageAnalysis on the lens in [lensFacing], finds the face in each frame and the
 * saved face closest to it
 *
 */
abstract class FaceCameraViewModel(protected val repo: Repository) : ViewModel(), ImageAnalysis.Analyzer {

    /**
     * Subclasses write it in onFrame and from their own dialogs; screens read it through image.
     */
    protected val _image = mutableStateOf(ProcessedImage())
    val image: State<ProcessedImage> = _image

    private val _lensFacing = mutableIntStateOf(CameraSelector.LENS_FACING_FRONT)
    val lensFacing: State<Int> = _lensFacing

    /**
     * Both landmarks and classification are switched on, so saved faces can keep their landmarks
     * and their smile and eye-open probabilities.
     */
    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
    )
    /**
     * Holds the application context rather than the screen's, so the view model does not keep an
     * activity alive; analysis uses it to load saved images.
     */
    private var context: Context? = null
    private var provider: ProcessCameraProvider? = null
    private var analysis: ImageAnalysis? = null

    /** shows a frame and its face, with the closest saved face if there is one */
    protected abstract fun onFrame(frame: ProcessedImage, closest: ProcessedImage?)

    /** binds this analyzer to the camera; without a camera on that lens no frames come */
    protected fun bindCamera(context: Context, owner: LifecycleOwner) {
        // Set before any frame can arrive, because analyze uses context!! when it matches faces.
        this.context = context.applicationContext
        val use = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .build()
            .also { it.setAnalyzer(context.executor, this) }
        analysis = use
        // The lens is read once here, so a later flip changes nothing until bindCamera runs again.
        val lens = lensFacing.value
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // Disposed before the provider was ready.
            if (analysis !== use) return@addListener
            try {
                provider = future.get()
                // bindToLifecycle throws when no camera has this lens; the catch only logs it, and
                // the screen then gets no frames.
                provider?.bindToLifecycle(owner, CameraSelector.Builder().requireLensFacing(lens).build(), use)
            } catch (e: Exception) {
                Log.w(TAG, "No camera bound for lens facing $lens", e)
            }
        }, context.executor)
    }

    fun onDispose() {
        // Clearing analysis also makes a provider listener that is still pending skip its binding.
        analysis?.let { provider?.unbind(it) }
        analysis = null
    }

    fun onFlipCamera() {
        // Only the state changes here; the camera switches when bindCamera runs again and reads
        // the new lens.
        _lensFacing.intValue =
            if (lensFacing.value == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK
            else CameraSelector.LENS_FACING_FRONT
    }

    override fun analyze(image: ImageProxy) {
        // The RGBA_8888 output's one plane; rows may be padded past the image's width.
        val plane = image.planes[0]
        // The width comes from the row stride so the padded buffer fills the bitmap exactly. For
        // example, a row stride of 2,624 bytes at 4 bytes per pixel gives 656 columns for a
        // 640-pixel image, and the extra columns are cut off below.
        val pixels = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
        pixels.copyPixelsFromBuffer(plane.buffer)
        val rotate = Matrix().apply { postRotate(image.imageInfo.rotationDegrees.toFloat()) }
        // Cuts the frame to its real width and height and rotates it by the sensor rotation, so a
        // 640x480 image at 90 degrees becomes 480x640.
        val frame = Bitmap.createBitmap(pixels, 0, 0, image.width, image.height, rotate, true)
        // The rotation is already applied to the bitmap, so ML Kit is given 0.
        detector.process(InputImage.fromBitmap(frame, 0)).addOnCompleteListener { task ->
            viewModelScope.launch {
                try {
                    val faces = if (task.isSuccessful) task.result
                    else emptyList<Face>().also { Log.w(TAG, "Face detection failed", task.exception) }
                    // When there are several faces, the one with the largest bounding-box area
                    // wins.
                    val face = faces.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
                    // Null when the box lies wholly outside the frame, and then no matching is
                    // done.
                    val faceBitmap = face?.let { crop(frame, it.boundingBox) }
                    val closest = faceBitmap?.let {
                        // Saved faces are read again from the database for every frame that has a
                        // face.
                        val saved = repo.faceList()
                        // Decoding the saved images and the OpenCV comparisons run on the Default
                        // dispatcher, not the main thread that viewModelScope uses.
                        withContext(Dispatchers.Default) { FaceMatcher.closest(it, saved, context!!) }
                    }
                    onFrame(ProcessedImage(frame = frame, face = face, faceBitmap = faceBitmap), closest)
                } finally {
                    // Kept in finally so the frame is released even when loading or matching
                    // throws.
                    image.close()
                }
            }
        }
    }

    override fun onCleared() {
        onDispose()
        // The detector is closed only here, after the camera is unbound.
        detector.close()
    }

    private fun crop(frame: Bitmap, box: Rect): Bitmap? {
        // A copy is made because intersect changes the Rect it is called on, and the face's own
        // box is still needed when the face is saved.
        val inside = Rect(box)
        // For example, the box (-20, 10, 120, 150) in a 100x200 frame is clipped to (0, 10, 100,
        // 150).
        if (!inside.intersect(0, 0, frame.width, frame.height)) return null
        return Bitmap.createBitmap(frame, inside.left, inside.top, inside.width(), inside.height())
    }

    private companion object {
        const val TAG = "FaceCamera"
    }
}
