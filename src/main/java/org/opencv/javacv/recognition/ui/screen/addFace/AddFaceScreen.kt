/*
 * Builds the face-capture screen: a live camera frame on top, then the detected face's analytics,
 * a cropped face preview and a dialog for naming and saving that face. All state comes from
 * AddFaceViewModel as observable holders (image, lensFacing, showSaveDialog), so reading their
 * values here makes the screen recompose when the model updates them. A DisposableEffect ties the
 * model's onCompose/onDispose pair to the dialog flag and the lens choice. User actions flow back
 * only through model callbacks. SaveDialog holds no state of its own: it renders the name from the
 * image and reports edits and clicks upward.
 */
package org.opencv.javacv.recognition.ui.screen.addFace

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.data.model.ProcessedImage
import org.opencv.javacv.recognition.ui.composable.FaceAnalytics
import org.opencv.javacv.recognition.ui.composable.FaceView
import org.opencv.javacv.recognition.ui.composable.FrameView
import org.opencv.javacv.recognition.ui.theme.spacing

@Composable
fun AddFaceScreen(appState: AppState, host: NavHostController, model: AddFaceViewModel = hiltViewModel()) {
    // These are state holders, not snapshots; each `.value` read below subscribes this composable
    // to changes.
    val image = model.image
    val lensFacing = model.lensFacing
    val showSaveDialog = model.showSaveDialog
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Keying on both values means any change to either disposes the effect and runs it again.
    // Opening the dialog calls model.onDispose() and then model.onCompose(...) with the current
    // context, lifecycle owner and snackbar, and so does flipping the lens.
    DisposableEffect(key1 = showSaveDialog.value, key2 = lensFacing.value) {
        model.onCompose(context, owner, appState.snackbar)
        onDispose { model.onDispose() }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = contentColorFor(MaterialTheme.colorScheme.background),
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Input
                image.value.frame?.let {
                    // The frame gets weight 1.0 against the output row's 0.5, so with both present
                    // it takes two thirds of the free height. When frame is null, the output row
                    // takes all of it.
                    FrameView(frame = it, modifier = Modifier.weight(weight = 1.0f), onFlipCamera = model::onFlipCamera)
                }

                // Output
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(weight = 1.0f)
                            .padding(all = MaterialTheme.spacing.small),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Analytics and the save button appear only once a face is found, so the
                        // dialog cannot be opened from here without a face.
                        if (image.value.face != null) {
                            FaceAnalytics(
                                image = image.value,
                                modifier = Modifier.weight(weight = 1.0f)
                            )
                            // Only asks the model to show the dialog. The effect above then
                            // re-runs because showSaveDialog is one of its keys.
                            Button(onClick = model::showSaveDialog, content = { Text(text = "Save Face") })
                        }
                    }
                    // FaceView's weight of 0.5 against the analytics column's 1.0 gives it one
                    // third of the row width. The view is skipped when faceBitmap is null.
                    image.value.faceBitmap?.let {
                        FaceView(
                            modifier = Modifier.weight(weight = 0.5f),
                            faceBitmap = it
                        )
                    }
                }
            }
        }
    )

    // Placed after the Scaffold and shown only while the flag is true. Tapping outside or pressing
    // back also calls hideSaveDialog, because it is passed as onCancel, which serves as the
    // dismiss request.
    if (showSaveDialog.value) {
        SaveDialog(
            image = image.value,
            onValueChange = model::onNameChange,
            onCancel = model::hideSaveDialog,
            onSave = model::saveFace
        )
    }
}


/**
 * A caller-supplied content lambda replaces the whole default card, including its buttons. The
 * remaining defaults set its texts and dialog properties.
 */
@Composable
private fun SaveDialog(
    image: ProcessedImage,
    modifier: Modifier = Modifier,
    title: String = "Save Captured Face",
    placeholder: String = "Name should be more than 2 characters",
    positiveBtnText: String = "Save",
    negativeBtnText: String = "Cancel",
    properties: DialogProperties = DialogProperties(),
    content: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit
) {
    Dialog(onDismissRequest = onCancel, properties = properties) {
        // invoke() returns Unit, never null, so the elvis branch draws the card only when content
        // itself is null.
        content?.invoke() ?: Card(
            modifier = modifier,
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.spacing.small)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.normal),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.spacing.small),
                    text = title,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineMedium
                )
                // The bitmap is converted on each recomposition. With no face bitmap the image is
                // left out and the card gets shorter.
                image.faceBitmap?.asImageBitmap()?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.size(size = 250.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }
                // A controlled field: it always displays image.name, so typed text appears only if
                // onValueChange makes the model update the image's name.
                OutlinedTextField(
                    value = image.name,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.small),
                    label = { Text(text = placeholder) },
                    placeholder = { Text(text = placeholder) }
                )
            }

            // Needs at least three characters: "ab" gives false, "abc" gives true. The check uses
            // the raw length, so spaces count too.
            val enabled = image.name.length > 2
            // The error container colour is a visual cue that saving is blocked until the name is
            // long enough.
            val colors =
                if (enabled) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer

            // The Card lays its children out in a column, so this row of actions sits below the
            // title, preview and text field.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because clickable comes after padding, only the inner text area takes taps; the
                // padded strip only carries the background.
                Text(
                    modifier = Modifier
                        .weight(weight = 1.0f)
                        .background(color = MaterialTheme.colorScheme.tertiaryContainer)
                        .padding(vertical = MaterialTheme.spacing.small)
                        .clickable(onClick = onCancel),
                    text = negativeBtnText.uppercase(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.ExtraBold
                )
                // With enabled false, clickable ignores taps, so onSave never runs for names of
                // two characters or fewer.
                Text(
                    modifier = Modifier
                        .weight(weight = 1.0f)
                        .background(color = colors)
                        .padding(vertical = MaterialTheme.spacing.small)
                        .clickable(enabled = enabled, onClick = onSave),
                    text = positiveBtnText.uppercase(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
