/*
 * Drives the add-face tab. Each camera frame fills image with the current face and its scores
 * against the closest saved face. While the save dialog is open, the typed name is written into
 * that same image. saveFace turns the frame's face into a FaceInfo row, hands the row and the
 * cropped face to the repository, then closes the dialog and reports the save through the snackbar
 * host that onCompose last passed in.
 */
package org.opencv.javacv.recognition.ui.screen.addFace

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.opencv.javacv.recognition.app.Utils
import org.opencv.javacv.recognition.data.Repository
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.opencv.javacv.recognition.data.model.ProcessedImage
import org.opencv.javacv.recognition.ui.screen.FaceCameraViewModel

/**
 * Hilt builds it with the app's singleton Repository.
 */
@HiltViewModel
class AddFaceViewModel @Inject constructor(repo: Repository) : FaceCameraViewModel(repo) {

    private val _showSaveDialog = mutableStateOf(false)
    val showSaveDialog: State<Boolean> = _showSaveDialog

    /**
     * Taken from the last onCompose; until then it is null, and the saved message is skipped.
     */
    private var snackbar: SnackbarHostState? = null

    /** binds the camera unless the save dialog is open */
    fun onCompose(context: Context, owner: LifecycleOwner, snackbar: SnackbarHostState) {
        this.snackbar = snackbar
        // A recomposition while the dialog is open binds no new analysis.
        if (!showSaveDialog.value) bindCamera(context, owner)
    }

    fun showSaveDialog() {
        _showSaveDialog.value = true
    }

    fun hideSaveDialog() {
        _showSaveDialog.value = false
        // Clearing the name means the next time the dialog opens, it starts empty.
        _image.value = image.value.copy(name = "")
    }

    fun onNameChange(name: String) {
        _image.value = image.value.copy(name = name)
    }

    /** saves the row and the face image under a name longer than 2 characters, then closes the dialog */
    fun saveFace() {
        val image = image.value
        // A save needs a frame, a detected face and its crop; if any is missing, nothing happens
        // and the dialog stays open.
        val frame = image.frame ?: return
        val face = image.face ?: return
        val faceBitmap = image.faceBitmap ?: return
        // Names of 0 to 2 characters are refused without a message: "Al" is refused, "Ada" is
        // saved.
        if (image.name.length <= 2) return
        // The box is in the pixels of the rotated frame, which is why the stored width and height
        // come from the frame.
        val box = face.boundingBox
        // time, in milliseconds, also names the face's PNG through FaceInfo.faceFile; ML Kit
        // probabilities that are missing are stored as 0.
        val info = FaceInfo(
            id = null,
            name = image.name,
            width = frame.width,
            height = frame.height,
            faceWidth = box.width(),
            faceHeight = box.height(),
            top = box.top,
            left = box.left,
            right = box.right,
            bottom = box.bottom,
            landmarks = face.allLandmarks,
            smilingProbability = face.smilingProbability ?: 0f,
            leftEyeOpenProbability = face.leftEyeOpenProbability ?: 0f,
            rightEyeOpenProbability = face.rightEyeOpenProbability ?: 0f,
            timestamp = Utils.timestamp(),
            time = System.currentTimeMillis(),
        )
        viewModelScope.launch {
            // The dialog closes and the message shows only after both the file and the row are
            // written; if either write throws, the coroutine ends before them.
            repo.saveFace(info, faceBitmap)
            hideSaveDialog()
            snackbar?.showSnackbar("Face of ${info.name} saved")
        }
    }

    override fun onFrame(frame: ProcessedImage, closest: ProcessedImage?) {
        // Replaces the whole image, name included, with the new frame's, and keeps only the
        // closest face's scores, not its image or name.
        _image.value = frame.copy(similarity = closest?.similarity, distance = closest?.distance)
    }
}
