/*
 * Drives the recognise tab. Each analysed frame replaces image, and the closest saved face, with
 * its name and scores, goes to recognizedFace whether or not it passes ProcessedImage's match
 * thresholds. showDialog and hideDialog only flip a flag that the screen reads.
 */
package org.opencv.javacv.recognition.ui.screen.recogniseFace

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.opencv.javacv.recognition.data.Repository
import org.opencv.javacv.recognition.data.model.ProcessedImage
import org.opencv.javacv.recognition.ui.screen.FaceCameraViewModel

@HiltViewModel
class RecogniseFaceViewModel @Inject constructor(repo: Repository) : FaceCameraViewModel(repo) {

    private val _showDialog = mutableStateOf(false)
    val showDialog: State<Boolean> = _showDialog

    /** the saved face closest to the current frame's face; null without a face or saved faces */
    private val _recognizedFace = mutableStateOf<ProcessedImage?>(null)
    val recognizedFace: State<ProcessedImage?> = _recognizedFace

    /**
     * Each call binds a new analysis, which replaces the one that onDispose will unbind.
     */
    fun onCompose(context: Context, owner: LifecycleOwner) = bindCamera(context, owner)

    fun showDialog() {
        _showDialog.value = true
    }

    fun hideDialog() {
        _showDialog.value = false
    }

    override fun onFrame(frame: ProcessedImage, closest: ProcessedImage?) {
        _image.value = frame
        // Null when the frame has no face, or when no saved face image could be loaded.
        _recognizedFace.value = closest
    }
}
