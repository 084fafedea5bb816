/*
 * Builds the home screen shell: a scaffold whose bottom bar reflects the view model's state, a
 * snackbar host taken from the app state, and a nested navigation host. The view model gets the
 * app state and the local nav controller when the screen enters composition, and it is told when
 * the screen leaves. Bottom bar clicks go to its navigate. After the scaffold, the first pending
 * permission from the state draws its request UI, and denials are reported back to the view model.
 */
package org.opencv.javacv.recognition.ui.screen.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.ui.navigation.HomeHost
import org.opencv.javacv.recognition.ui.screen.permission.PermissionProvider

@Composable
fun HomeScreen(
    appState: AppState,
    model: HomeViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // Keyed on model.state, so the same holder is reused until the view model exposes a different
    // one.
    val state = remember(model.state) { model.state }
    // When appState or navController change, onDispose runs for the old pair before onCompose runs
    // again with the new one.
    DisposableEffect(appState, navController) {
        model.onCompose(appState, navController)
        onDispose { model.onDispose() }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            BottomBar(
                currentItem = state.value.bottomBarItem,
                items = state.value.bottomBarItems,
                itemClick = model::navigate
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = appState.snackbar)
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = contentColorFor(MaterialTheme.colorScheme.background)
    ) {
        // The start route comes from the default bottom bar item's path. The scaffold's inner
        // padding keeps this content clear of the bottom bar.
        HomeHost(
            appState = appState,
            defaultRoute = HomeScreenState.defaultBottomBarItem.route.path,
            modifier = Modifier.padding(it),
            navController = navController
        )
    }
    // Show the request UI for the first permission that still needs handling
    state.value.firstPermission(appState.activity)?.let { p: PermissionProvider ->
        state.value.permissions[p]?.let { granted ->
            p(
                granted,
                onDeny = { model.onPermissionDeny(p, it) },
                onNever = { model.onPermissionDeny(p, false) }
            )
        }
    }
}
