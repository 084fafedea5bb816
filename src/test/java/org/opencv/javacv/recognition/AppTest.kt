/*
 * Robolectric UI tests that drive the real MAIN.AppActivity through a Compose test rule: the
 * welcome screen, the step to the home screen, the camera permission prompt and the bottom bar
 * tabs. openHome and answerPermission are shared steps, and answerPermission only works after a
 * test has clicked Allow, because it reads the last permission request the shadow activity
 * recorded. Native graphics mode lets drawToBitmap render real pixels for the screenshot.
 */
package org.opencv.javacv.recognition

import android.Manifest.permission.CAMERA
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.javacv.recognition.app.MAIN
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MAIN.AppActivity>()
    /**
     * Its shadow grants permissions, and the shadow of its package manager sets the rationale
     * flag.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The start: prints what the first screen shows and saves a screenshot of it. */
    @Test
    fun startShowsWelcome() {
        rule.onNodeWithText("Face Recognition").assertIsDisplayed()
        rule.onNodeWithText("Get Started").assertIsDisplayed()
        // An empty substring matches every node that carries text, so this collects all text on
        // the screen.
        val texts = rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Welcome screen shows: $texts")
        // The path is relative to the directory the test runs in, and the target folder must
        // already exist or outputStream throws.
        File("target/welcome.png").outputStream().use {
            rule.activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * Leaves the welcome screen and checks that the home screen opens on the Recognise tab.
     */
    private fun openHome() {
        rule.onNodeWithText("Get Started").performClick()
        rule.onNodeWithText("Get Started").assertDoesNotExist()
        rule.onNode(hasText("Recognise") and isSelectable()).assertIsSelected()
    }

    /**
     * Plays the part of the system dialog for the last camera request; granting also updates the
     * app's permission state, so later permission checks see it.
     */
    private fun answerPermission(granted: Boolean) {
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)
        if (granted) shadowOf(app).grantPermissions(CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The activity's callback is called directly with the request's code and one result for
        // its one permission.
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        rule.waitForIdle()
    }

    @Test
    fun homeAsksForCameraUntilGranted() {
        openHome()
        rule.onNodeWithText("Allow").performClick()
        answerPermission(granted = true)
        rule.onNodeWithText("Allow").assertDoesNotExist()
    }

    @Test
    fun denialAsksAgainUntilNever() {
        openHome()
        rule.onNodeWithText("Allow").performClick()
        // With the rationale flag set, a denial still lets the app ask again, which is why the
        // Allow prompt is expected back.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        answerPermission(granted = false)
        rule.onNodeWithText("Allow").assertIsDisplayed()
        rule.onNodeWithText("Never").performClick()
        rule.onNodeWithText("Allow").assertDoesNotExist()
    }

    @Test
    fun bottomBarOpensEachTab() {
        // Granted before the home screen opens, so no prompt should appear.
        shadowOf(app).grantPermissions(CAMERA)
        openHome()
        rule.onNodeWithText("Allow").assertDoesNotExist()
        rule.onNode(hasText("Add Face") and isSelectable()).performClick().assertIsSelected()
        rule.onNode(hasText("Saved Faces") and isSelectable()).performClick().assertIsSelected()
        // the tab's label and the Saved Faces screen's title
        rule.onAllNodesWithText("Saved Faces").assertCountEquals(2)
        rule.onNode(hasText("Recognise") and isSelectable()).performClick().assertIsSelected()
    }
}
