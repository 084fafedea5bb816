/*
 * Starts the app. The Hilt application prepares ML Kit when it is created. The single activity
 * sets a Compose tree that builds one AppState from the activity, a coroutine scope, the root
 * navigation controller and a snackbar host. It then hosts a root graph with Welcome as its start
 * and Home as its only other destination. Both root screens get that same AppState, so they share
 * its controller and snackbar host.
 */
package org.opencv.javacv.recognition.app

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.mlkit.common.sdkinternal.MlKitContext
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.HiltAndroidApp
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.ui.navigation.Route
import org.opencv.javacv.recognition.ui.screen.home.HomeScreen
import org.opencv.javacv.recognition.ui.screen.welcome.WelcomeScreen
import org.opencv.javacv.recognition.ui.theme.AppTheme

/**
 * [MAIN]
 *
 * the app's start: the Hilt application and the one activity
 *
 */
object MAIN {

    @HiltAndroidApp(Application::class)
    class HiltApp : Hilt_MAIN_HiltApp() {

        override fun onCreate() {
            // The platform's own setup runs first, and ML Kit is initialised only after it.
            super.onCreate()
            // ML Kit's init provider does this where the host installs content providers; Robolectric does not.
            MlKitContext.initializeIfNeeded(this)
        }
    }

    @AndroidEntryPoint(ComponentActivity::class)
    class AppActivity : Hilt_MAIN_AppActivity() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                AppTheme(dynamicColors = false, statusBar = true) {
                    val host = rememberNavController()
                    val scope = rememberCoroutineScope()
                    val snackbar = remember { SnackbarHostState() }
                    // Keyed on the controller, scope and snackbar host, so a new AppState is built
                    // only when one of them changes, not on each recomposition.
                    val appState = remember(host, scope, snackbar) { AppState(this, scope, host, snackbar) }
                    // Only Welcome and Home live in this root graph; Home's three tabs are
                    // registered in HomeHost's own nested graph.
                    NavHost(navController = host, startDestination = Route.Welcome.path) {
                        composable(Route.Welcome.path) { WelcomeScreen(appState) }
                        composable(Route.Home.path) { HomeScreen(appState) }
                    }
                }
            }
        }
    }
}
