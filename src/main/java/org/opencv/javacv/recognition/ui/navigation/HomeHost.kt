/*
 * Hosts Home's three tabs in a graph of their own, whose start tab is chosen by the caller. Each
 * tab screen gets the shared AppState and this inner controller, so switching tabs stays inside
 * Home.
 */
package org.opencv.javacv.recognition.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.ui.screen.addFace.AddFaceScreen
import org.opencv.javacv.recognition.ui.screen.faces.FacesScreen
import org.opencv.javacv.recognition.ui.screen.recogniseFace.RecogniseFaceScreen

/** Home's tabs */
@Composable
fun HomeHost(
    appState: AppState,
    defaultRoute: String,
    modifier: Modifier = Modifier,
    navController: NavHostController,
) {
    // defaultRoute has to match one of the three paths registered below for the graph to have a
    // start destination.
    NavHost(navController = navController, startDestination = defaultRoute, modifier = modifier) {
        composable(Route.Recognise.path) { RecogniseFaceScreen(appState, navController) }
        composable(Route.AddFace.path) { AddFaceScreen(appState, navController) }
        composable(Route.Faces.path) { FacesScreen(appState, navController) }
    }
}
