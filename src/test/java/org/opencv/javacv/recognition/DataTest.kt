/*
 * Robolectric tests of the Room layer: the DAO's insert, queries, delete and clear, including the
 * round trip of landmarks through the list converter, and the repository keeping a row and its
 * image file in step. The database comes from Module's providers, and the repository test builds
 * its repository over that same instance.
 */
package org.opencv.javacv.recognition

import android.app.Application
import android.graphics.PointF
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.face.FaceLandmark
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.javacv.recognition.app.Module
import org.opencv.javacv.recognition.data.model.FaceInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Module.provideDatabase(app, Module.provideListConverter())
    private val dao = db.dao

    /**
     * Every field except name, time and landmarks is fixed, so two rows built here compare equal
     * when those three match.
     */
    private fun info(name: String, time: Long, landmarks: List<FaceLandmark> = emptyList()) =
        FaceInfo(null, name, 640, 480, 100, 120, 10, 20, 120, 130, landmarks, 0.5f, 1f, 0f, "2026-12-17 10:00:00", time)

    @Test
    fun daoStoresReadsAndDeletesFaces() = runBlocking {
        val eye = FaceLandmark(FaceLandmark.LEFT_EYE, PointF(12.5f, 30f))
        dao.insert(info("Ann", 1L, listOf(eye, FaceLandmark(FaceLandmark.MOUTH_BOTTOM, PointF(1f, 2f)))))
        dao.insert(info("Bob", 2L))
        val rows = dao.faceList()
        assertEquals(listOf("Ann", "Bob"), dao.faces().first().map { it.name })
        val ann = dao.face(rows[0].id!!).first()!!
        // Landmarks are taken from the loaded row here and checked by type and position below, so
        // this comparison does not depend on FaceLandmark equality.
        assertEquals(info("Ann", 1L).copy(id = ann.id, landmarks = ann.landmarks), ann)
        assertEquals(listOf(FaceLandmark.LEFT_EYE to PointF(12.5f, 30f), FaceLandmark.MOUTH_BOTTOM to PointF(1f, 2f)),
            ann.landmarks.map { it.landmarkType to it.position })
        assertTrue(dao.face(rows[1].id!!).first()!!.landmarks.isEmpty())
        // An id with no row emits null rather than failing.
        assertNull(dao.face(999).first())
        dao.delete(rows[0].id!!)
        assertEquals(listOf("Bob"), dao.faceList().map { it.name })
        dao.clear()
        assertTrue(dao.faceList().isEmpty())
    }

    @Test
    fun repositoryKeepsRowAndImageTogether() = runBlocking {
        val repo = Module.provideFaceRepo(app, db)
        repo.saveFace(info("Ann", 7L), TestPictures.load("astronaut"))
        val saved = repo.faceList().single()
        assertEquals(160, saved.faceBitmap(app)!!.width)
        repo.deleteFace(saved)
        assertTrue(repo.faceList().isEmpty())
        // Deleting removes the image file too, after which faceBitmap gives null rather than
        // throwing.
        assertFalse(saved.faceFile(app).exists())
        assertNull(saved.faceBitmap(app))
    }
}
