package org.opencv.javacv.recognition.ui.screen.faces

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.opencv.javacv.recognition.ui.theme.spacing

/**
 * FacesScreen is a Composable function that displays a list of saved faces.
 * It allows users to view and delete saved faces.
 *
 * @param appState The global application state used to manage the app's state.
 * @param host The NavHostController used to navigate between screens.
 * @param model The ViewModel instance for managing face data.
 */
@Composable
fun FacesScreen(
    appState: AppState,
    host: NavHostController,
    model: FaceViewModel = hiltViewModel()
) {
    // Collect the list of saved faces as a state
    val faces by model.faces.collectAsState(mutableListOf())

    // Handle lifecycle events for the screen
    DisposableEffect(appState, host) {
        // The effect is keyed on appState and host, so this runs when the screen enters
        // composition and again each time either key changes. On a key change, Compose runs the
        // old onDispose first and then this call with the new values, so onCompose and onDispose
        // calls always alternate in pairs.
        model.onCompose(appState, host) // Hand the screen state to the ViewModel
        // The onDispose block has to be the last expression of DisposableEffect. Compose runs it
        // when the screen leaves composition and before the effect restarts for new keys.
        onDispose {
            // This can run more than once over the screen's life, once per key change plus once on
            // final removal, so onDispose should expect repeated calls that follow each onCompose.
            model.onDispose() // Notify the ViewModel when the screen is disposed
        }
    }

    // Scaffold provides the basic layout structure for the screen
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            SnackbarHost(appState.snackbar) // Host for displaying snackbars
        },
        floatingActionButtonPosition = FabPosition.End, // Position of the floating action button
        containerColor = MaterialTheme.colorScheme.background, // Background color of the screen
        contentColor = contentColorFor(MaterialTheme.colorScheme.background),
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets // Default window insets for content
    ) { padding ->
        // Main content of the screen
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, // Align content at the top
            horizontalAlignment = Alignment.CenterHorizontally // Center content horizontally
        ) {
            // Title text for the screen
            Text(
                text = "Saved Faces",
                color = MaterialTheme.colorScheme.primary, // Primary theme color
                style = MaterialTheme.typography.headlineLarge // Large headline text style
            )

            // List of saved faces
            LazyColumn(
                modifier = Modifier.padding(MaterialTheme.spacing.normal), // Padding around the list
                verticalArrangement = Arrangement.Center, // Center items vertically
                horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally
            ) {
                // Before the flow emits, faces is the empty initial list, so only the title shows.
                // The same happens once every face is deleted. No key is passed, so rows are
                // matched by position: after a delete, later rows shift up into the slots of
                // earlier ones. Each row gets the same bound model::onDeleteFace reference, and
                // FaceInfoItem calls it with that row's own FaceInfo.
                items(faces) { info ->
                    FaceInfoItem(info, Modifier.padding(MaterialTheme.spacing.small), model::onDeleteFace)
                }
            }
        }
    }
}

/**
 * FaceInfoItem is a Composable function that displays information about a saved face,
 * including an image, name, timestamp, and a delete button.
 *
 * @param info The FaceInfo object containing details about the face.
 * @param modifier Modifier for customizing the appearance of the item.
 * @param onDelete Callback triggered when the delete button is clicked.
 */
@Composable
private fun FaceInfoItem(
    info: FaceInfo,
    modifier: Modifier = Modifier,
    onDelete: (FaceInfo) -> Unit
) {
    // Card provides a container for the face information
    Card(
        modifier = modifier,
        content = {
            val context = LocalContext.current

            // Row layout for the face information
            Row(
                modifier = Modifier.padding(MaterialTheme.spacing.small),
                horizontalArrangement = Arrangement.SpaceBetween, // Put the free space between elements
                verticalAlignment = Alignment.Top // Align elements at the top
            ) {
                // Display the face image if available
                info.faceBitmap(context)?.asImageBitmap()?.let { image ->
                    Image(
                        bitmap = image, // Face image
                        contentDescription = "Face Bitmap", // Accessibility description
                        modifier = Modifier.size(50.dp) // Image size
                    )
                }

                // Column layout for the name and timestamp
                Column(
                    modifier = Modifier.weight(1f), // Take up remaining space
                    verticalArrangement = Arrangement.Center, // Center items vertically
                    horizontalAlignment = Alignment.Start // Align items to the start
                ) {
                    // Display the face name
                    Text(
                        text = info.name, // Face name
                        style = MaterialTheme.typography.titleMedium // Medium title text style
                    )

                    // Display the face timestamp
                    Text(
                        text = info.timestamp, // Saved timestamp
                        style = MaterialTheme.typography.labelSmall // Small label text style
                    )
                }

                // Delete button
                IconButton(
                    onClick = { onDelete(info) }, // Trigger delete callback
                    content = {
                        // Delete icon
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Delete Face"
                        )
                    }
                )
            }
        }
    )
}
