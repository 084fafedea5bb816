/*
 * Checks face matching on detected face crops. Comparing a crop with itself gives similarity 1 and
 * distance 0 and passes ProcessedImage's match criteria, while crops of two different people fail
 * them. closest, given the saved rows, picks each person's own row and that match passes the
 * criteria.
 */
package org.opencv.javacv.recognition

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.javacv.recognition.app.Module
import org.opencv.javacv.recognition.data.FaceMatcher
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.opencv.javacv.recognition.data.model.ProcessedImage
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionTest {
    @Test
    fun sameFaceMatchesAndDifferentPeopleDoNot() {
        val astronaut = TestPictures.face("astronaut")
        val messi = TestPictures.face("messi")
        val (similarity, distance) = FaceMatcher.compare(astronaut, astronaut)
        assertEquals(1f, similarity, 1e-4f)
        assertEquals(0f, distance, 1e-4f)
        // ProcessedImage is built only to apply its matchesCriteria rule to the two scores.
        assertTrue(ProcessedImage(similarity = similarity, distance = distance).matchesCriteria)
        val (s, d) = FaceMatcher.compare(astronaut, messi)
        assertFalse(ProcessedImage(similarity = s, distance = d).matchesCriteria)
    }

    @Test
    fun eachSavedFaceIsRecognisedAsItself() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repo = Module.provideFaceRepo(app, Module.provideDatabase(app, Module.provideListConverter()))
        val people = mapOf("Eileen" to "astronaut", "Lionel" to "messi")
        // Each row gets a distinct time from its index, while the geometry fields are
        // placeholders.
        people.entries.forEachIndexed { i, (name, picture) ->
            repo.saveFace(FaceInfo(null, name, 1, 1, 1, 1, 0, 0, 1, 1, emptyList(), 0f, 0f, 0f, "", i.toLong()), TestPictures.face(picture))
        }
        for ((name, picture) in people) {
            // With !!, a null result fails the test with an exception rather than a failed
            // assertion.
            val closest = FaceMatcher.closest(TestPictures.face(picture), repo.faceList(), app)!!
            assertEquals(name, closest.name)
            assertTrue(closest.matchesCriteria)
        }
    }
}
