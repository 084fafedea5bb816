/*
 * Shows a live camera screen that recognises faces. It reads state from a view model, starts and
 * stops camera processing tied to the composition and the current lens, and lays out the latest
 * frame, the detected face crops and an analytics panel. When the recognised result's
 * matchesCriteria flag is true, the view model is asked to show a dialog that places the
 * recognised face crop beside the current frame's crop until it is dismissed. A banner ad view is
 * emitted after the Scaffold.
 */
package org.opencv.javacv.recognition.ui.screen.recogniseFace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.data.model.ProcessedImage
import org.opencv.javacv.recognition.ui.composable.FaceAnalytics
import org.opencv.javacv.recognition.ui.composable.FaceView
import org.opencv.javacv.recognition.ui.composable.FrameView
import org.opencv.javacv.recognition.ui.theme.spacing

/**
 * The screen hands appState.activity and the current lifecycle owner to the view model. The view
 * model owns all state; this function only reads it and forwards user events.
 */
@Composable
fun RecogniseFaceScreen(
    appState: AppState,
    host: NavHostController,
    model: RecogniseFaceViewModel = hiltViewModel(),
) {
    // Reading through `by` subscribes this composable to each State, so any change recomposes the
    // screen.
    val frame by model.image
    val lensFacing by model.lensFacing
    val showDialog by model.showDialog
    val recognised by model.recognizedFace
    // Composition locals can only be read in composable scope, so the owner is captured here for
    // the effect below.
    val owner = LocalLifecycleOwner.current

    // Keyed on lensFacing: when a flip changes the lens, the old effect's onDispose runs first,
    // then onCompose runs again, so processing restarts on the new camera. Leaving the screen also
    // runs onDispose.
    DisposableEffect(key1 = lensFacing) {
        model.onCompose(appState.activity, owner)
        onDispose {
            model.onDispose()
        }
    }

    // Re-runs whenever recognised changes, and skips null. It only ever shows the dialog; hiding
    // happens through hideDialog.
    LaunchedEffect(key1 = recognised) {
        if (recognised == null) return@LaunchedEffect
        // The `!!` is needed because a delegated property cannot be smart-cast after the null
        // check.
        if (recognised!!.matchesCriteria) {
            model.showDialog()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = contentColorFor(MaterialTheme.colorScheme.background),
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When a frame is present, the weights 1f and 0.5f split the free height 2:1, so the
            // frame gets two thirds. Without a frame, the Row is the only weighted child and takes
            // all of it.
            frame.frame?.let {
                FrameView(
                    frame = it,
                    modifier = Modifier.weight(1f),
                    onFlipCamera = model::onFlipCamera,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With all three present, the weights 0.5, 1 and 0.5 give the recognised crop a
                // quarter of the width, the analytics half and the live crop a quarter.
                recognised?.let {
                    recognised!!.faceBitmap?.let { faceBitmap ->
                        FaceView(
                            faceBitmap = faceBitmap,
                            modifier = Modifier.weight(0.5f),
                        )
                    }
                    // The analytics receive the recognised result with its face replaced by the
                    // live frame's face, so the panel combines both.
                    FaceAnalytics(
                        image = recognised!!.copy(face = frame.face),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(start = MaterialTheme.spacing.extraSmall),
                    )
                }
                frame.faceBitmap?.let { faceBitmap ->
                    FaceView(
                        faceBitmap = faceBitmap,
                        modifier = Modifier.weight(0.5f),
                    )
                }
            }
        }
    }
    val context = LocalContext.current
    // The factory runs once when the view is created, so the ad size and unit are set and one ad
    // request is made at that point.
    AndroidView(
        factory = {
            AdView(context).apply {
                setAdSize(AdSize.BANNER)
                adUnitId = "ca-app-pub-0000000000000000/0000000000"
                loadAd(AdRequest.Builder().build())
            }
        },
        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.BottomCenter),
    )
    // Both conditions are checked because showDialog alone does not guarantee a result to display.
    if (showDialog && recognised != null) {
        RecogniseFaceDialog(
            frame = frame,
            recognised = recognised!!,
            onCancel = model::hideDialog,
        )
    }
}

/**
 * Both a dismiss request (back press or outside tap) and the OK button call onCancel, so either
 * path hides the dialog.
 */
@Composable
private fun RecogniseFaceDialog(
    frame: ProcessedImage,
    recognised: ProcessedImage,
    modifier: Modifier = Modifier,
    title: String = "Recognised Face",
    onCancel: () -> Unit,
) {
    Dialog(
        onDismissRequest = onCancel,
    ) {
        Card(
            modifier = modifier,
        ) {
            Column(
                modifier = Modifier.padding(MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.spacing.small),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // The fixed 250dp height bounds the crops. The recognised crop sits left and the
                // live crop right, each with weight 0.5. If one bitmap is null, the other becomes
                // the only weighted child and fills the row.
                Row(
                    modifier = Modifier
                        .height(250.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    recognised.faceBitmap?.let { recognisedFaceBitmap ->
                        FaceView(
                            faceBitmap = recognisedFaceBitmap,
                            modifier = Modifier.weight(0.5f),
                        )
                    }
                    frame.faceBitmap?.let { frameFaceBitmap ->
                        FaceView(
                            faceBitmap = frameFaceBitmap,
                            modifier = Modifier.weight(0.5f),
                        )
                    }
                }
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                Button(
                    onClick = onCancel,
                    content = {
                        Text(text = "OK")
                    },
                )
            }
        }
    }
}
