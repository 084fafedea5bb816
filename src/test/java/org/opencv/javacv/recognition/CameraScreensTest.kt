/*
 * Robolectric tests that host one camera screen at a time (add face, saved faces, recognise)
 * inside the real activity, each with its Hilt view model, and feed it test pictures as camera
 * frames. show replaces the activity's content with the screen, frame wraps a picture in a
 * PictureFrame and passes it to the view model's analyze, and waitFor pumps the main looper until
 * a condition holds. A second repository built from Module's providers over the same database lets
 * tests seed rows and check what the screens saved.
 */
package org.opencv.javacv.recognition

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.javacv.recognition.app.MAIN
import org.opencv.javacv.recognition.app.Module
import org.opencv.javacv.recognition.camera.PictureFrame
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.opencv.javacv.recognition.ui.screen.FaceCameraViewModel
import org.opencv.javacv.recognition.ui.screen.addFace.AddFaceScreen
import org.opencv.javacv.recognition.ui.screen.addFace.AddFaceViewModel
import org.opencv.javacv.recognition.ui.screen.faces.FaceViewModel
import org.opencv.javacv.recognition.ui.screen.faces.FacesScreen
import org.opencv.javacv.recognition.ui.screen.recogniseFace.RecogniseFaceScreen
import org.opencv.javacv.recognition.ui.screen.recogniseFace.RecogniseFaceViewModel
import org.opencv.javacv.recognition.ui.theme.AppTheme
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MAIN.AppActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** the same database file as the app's, through a second Room instance */
    private val repo = Module.provideFaceRepo(app, Module.provideDatabase(app, Module.provideListConverter()))

    /** shows a screen with its view model from Hilt's factory, in the app's theme with a snackbar host */
    private fun <VM : ViewModel> show(type: Class<VM>, screen: @Composable (AppState, VM) -> Unit): VM {
        // Scoped to the activity, so a second call with the same type in one test would return the
        // same instance.
        val model = ViewModelProvider(rule.activity)[type]
        // Replaces whatever the activity was showing, so the test sees only this screen.
        rule.activity.setContent {
            AppTheme(dynamicColors = false, statusBar = false) {
                val snackbar = remember { SnackbarHostState() }
                // The snackbar state given to AppState is the one this Scaffold shows, so messages
                // the screens post can be asserted by their text.
                val appState = AppState(rule.activity, rememberCoroutineScope(), rememberNavController(), snackbar)
                Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { Box(Modifier.padding(it)) { screen(appState, model) } }
            }
        }
        rule.waitForIdle()
        return model
    }

    /** hands the analyzer a frame, as the camera would, and waits until it is done with it */
    private fun frame(model: FaceCameraViewModel, picture: String) {
        // The picture is not cropped, so the view model has to find the face in it itself.
        val frame = PictureFrame(TestPictures.load(picture))
        model.analyze(frame)
        // If the analyzer never closes the frame, waitFor fails after ten seconds.
        waitFor { frame.closed }
    }

    /** runs the main looper, where CameraX, the detector's task and the view models' coroutines call back */
    private fun waitFor(condition: () -> Boolean) {
        // Each poll idles the shadow main looper, which runs the callbacks posted to it, then
        // checks the condition; after 10 000 ms the wait fails.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        // Lets Compose settle so the UI shows the new state before the test asserts on it.
        rule.waitForIdle()
    }

    /**
     * Seeds one row with placeholder geometry and the fixed date that the list test looks for,
     * with the cropped face as its image.
     */
    private fun save(name: String, picture: String) = runBlocking {
        repo.saveFace(FaceInfo(null, name, 1, 1, 1, 1, 0, 0, 1, 1, emptyList(), 0f, 0f, 0f, "2026-12-17 09:30:00", 5L), TestPictures.face(picture))
    }

    @Test
    fun addFaceSavesTheFaceInTheFrame() {
        val model = show(AddFaceViewModel::class.java) { state, m -> AddFaceScreen(state, state.host, m) }
        // A picture without a face must leave the face preview and the save button hidden.
        frame(model, "no_face")
        rule.onNodeWithContentDescription("Face Bitmap").assertDoesNotExist()
        rule.onNodeWithText("Save Face").assertDoesNotExist()
        frame(model, "astronaut")
        rule.onNodeWithContentDescription("Face Bitmap").assertIsDisplayed()
        rule.onNodeWithText("Save Face").performClick()
        // onNode needs exactly one match, so this relies on the dialog's text field being the only
        // editable node on screen.
        rule.onNode(hasSetTextAction()).performTextReplacement("Al")
        rule.onNodeWithText("SAVE").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("Ann")
        rule.onNodeWithText("SAVE").performClick()
        // Saving ends asynchronously, so the test waits for the model to close the dialog before
        // checking the snackbar and the database.
        waitFor { !model.showSaveDialog.value }
        rule.onNodeWithText("Face of Ann saved").assertIsDisplayed()
        val saved = runBlocking { repo.faceList() }.single()
        assertEquals("Ann", saved.name)
        // The stored image is as wide as the detected bounding box, so what was saved is the face
        // crop and not the whole frame.
        assertEquals(model.image.value.face!!.boundingBox.width(), saved.faceBitmap(app)!!.width)
    }

    @Test
    fun savedFacesListsAndDeletes() {
        save("Ann", "astronaut")
        show(FaceViewModel::class.java) { state, m -> FacesScreen(state, state.host, m) }
        // Rows reach the list through a flow, so the first composition may still show an empty
        // list.
        waitFor { rule.onAllNodesWithText("Ann").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Ann").assertIsDisplayed()
        rule.onNodeWithText("2026-12-17 09:30:00").assertIsDisplayed()
        rule.onNodeWithContentDescription("Face Bitmap").assertIsDisplayed()
        val saved = runBlocking { repo.faceList() }.single()
        rule.onNodeWithContentDescription("Delete Face").performClick()
        // Room tells the list's flow of the delete on its own thread, so wait for the list too.
        waitFor {
            rule.onAllNodesWithText("Ann").fetchSemanticsNodes().isEmpty() &&
                runBlocking { repo.faceList() }.isEmpty() && !saved.faceFile(app).exists()
        }
    }

    @Test
    fun recogniseFindsTheSavedFace() {
        save("Ann", "astronaut")
        val model = show(RecogniseFaceViewModel::class.java) { state, m -> RecogniseFaceScreen(state, state.host, m) }
        // The same picture as the saved face should pass the criteria and open the result dialog.
        frame(model, "astronaut")
        assertTrue(model.recognizedFace.value!!.matchesCriteria)
        rule.onNodeWithText("Recognised Face").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Recognised Face").assertDoesNotExist()
        // With one face saved, the closest match for a different person is still that row, but its
        // scores fail the criteria and no dialog opens.
        frame(model, "messi")
        assertEquals("Ann", model.recognizedFace.value!!.name)
        assertFalse(model.recognizedFace.value!!.matchesCriteria)
        rule.onNodeWithText("Recognised Face").assertDoesNotExist()
    }

    @Test
    fun flipSwitchesTheLensAndRebinds() {
        val model = show(AddFaceViewModel::class.java) { state, m -> AddFaceScreen(state, state.host, m) }
        frame(model, "astronaut")
        rule.onNodeWithContentDescription("Flip Camera Icon").performClick()
        assertEquals(CameraSelector.LENS_FACING_BACK, model.lensFacing.value)
        // This log line for the back lens shows that the flip led to a new bind attempt, which
        // ends here with no camera present.
        waitFor {
            ShadowLog.getLogsForTag("FaceCamera").any { it.msg == "No camera bound for lens facing ${CameraSelector.LENS_FACING_BACK}" }
        }
    }

    @Test
    fun recogniseShowsABannerAd() {
        show(RecogniseFaceViewModel::class.java) { state, m -> RecogniseFaceScreen(state, state.host, m) }
        // Walks the view tree depth first, so the ad view is found however deeply it is nested.
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        assertTrue(views(rule.activity.window.decorView).any { it is AdView })
    }
}
