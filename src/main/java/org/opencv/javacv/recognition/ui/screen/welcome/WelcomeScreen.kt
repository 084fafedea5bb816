/*
 * Shows the welcome page: an image, the app's name and a Get Started button. The button moves to
 * Home through the root controller in AppState and takes Welcome off the back stack. It draws
 * nothing from its view model.
 */
package org.opencv.javacv.recognition.ui.screen.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import org.opencv.javacv.recognition.R
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.ui.navigation.Route
import org.opencv.javacv.recognition.ui.theme.spacing

@Composable
fun WelcomeScreen(appState: AppState, model: WelcomeViewModel = hiltViewModel()) {
    // Centred both ways, on the theme's background colour, with the theme's normal spacing as
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(MaterialTheme.spacing.normal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed at 200 dp whatever the screen size.
        Image(
            painter = painterResource(id = R.drawable.image1),
            contentDescription = "Welcome Image",
            modifier = Modifier.size(200.dp)
        )
        // The title comes from the app_name string resource, in the theme's primary colour and
        // large headline style.
        Text(
            text = stringResource(id = R.string.app_name),
            modifier = Modifier.padding(MaterialTheme.spacing.normal),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge
        )
        // Welcome leaves the back stack, so back from Home closes the app.
        Button(onClick = {
            appState.host.navigate(Route.Home.path) { popUpTo(Route.Welcome.path) { inclusive = true } }
        }) {
            Text(text = "Get Started")
        }
    }
}
