package org.opencv.javacv.recognition.data.model

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * [AppState]
 *
 * app-wide ui state
 *
 */
data class AppState(
    val activity: Activity,
    val scope: CoroutineScope,
    val host: NavHostController,
    val snackbar: SnackbarHostState,
    val timestamp: Long = System.currentTimeMillis(),
)
