/*
 * Asks for runtime permissions through a dialog that appears when an entry is invoked as a
 * composable. The caller says whether the permission is already held, and the dialog stays up
 * until it is held or the system grants it from this dialog's own request. Allow launches the
 * system request, and a denial there is reported with whether Android would still show a
 * rationale. Never only calls onNever, so the caller keeps track of which permissions to stop
 * asking for.
 */
package org.opencv.javacv.recognition.ui.screen.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * [PermissionProvider]
 *
 * a permission that the app asks for: a dialog says why, "Allow" asks Android, "Never" stops asking
 *
 */
enum class PermissionProvider(val permission: String, private val reason: String) {
    /**
     * Each entry pairs one Android permission with the text its dialog shows.
     */
    Camera(Manifest.permission.CAMERA, "The camera is needed to find and recognise faces.");

    fun isGranted(context: Context) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Shows nothing once granted. A denial calls [onDeny] with whether Android lets the app ask again. */
    @Composable
    operator fun invoke(granted: Boolean, onDeny: (Boolean) -> Unit, onNever: () -> Unit) {
        // The local context has to be an Activity for the rationale check; if it is a wrapped
        // context, the cast throws.
        val activity = LocalContext.current as Activity
        // Remembers a grant from this dialog's own request, so the dialog hides at once, before
        // the caller passes a new granted value.
        var allowed by remember { mutableStateOf(false) }
        // Registered before the early return so the remembered calls happen in the same order on
        // every composition. A denial after which Android will not ask again gives false from
        // shouldShowRequestPermissionRationale, so onDeny(false) means further requests will not
        // be shown.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
            if (ok) allowed = true
            else onDeny(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
        if (granted || allowed) return
        // onDismissRequest does nothing, so back and taps outside leave the dialog open; only its
        // two buttons act.
        AlertDialog(
            onDismissRequest = {},
            title = { Text(text = "Permission") },
            text = { Text(text = reason) },
            confirmButton = { TextButton(onClick = { launcher.launch(permission) }) { Text(text = "Allow") } },
            dismissButton = { TextButton(onClick = onNever) { Text(text = "Never") } },
        )
    }
}
