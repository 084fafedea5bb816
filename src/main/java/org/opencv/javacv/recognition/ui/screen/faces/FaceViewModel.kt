package org.opencv.javacv.recognition.ui.screen.faces

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.opencv.javacv.recognition.data.Repository
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.data.model.FaceInfo

@HiltViewModel
class FaceViewModel @Inject constructor(private val repo: Repository) : ViewModel() {

    val faces: Flow<List<FaceInfo>> = repo.faces

    /** The list comes from the flow alone: the screen's state and host are not needed here. */
    fun onCompose(appState: AppState, host: NavHostController) {
    }

    fun onDispose() {
    }

    /** deletes the row and its face image */
    fun onDeleteFace(info: FaceInfo) {
        viewModelScope.launch { repo.deleteFace(info) }
    }
}
