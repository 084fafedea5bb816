/*
 * Keeps each saved face in two places: a database row through the DAO, and a PNG in the app's
 * files directory named by the row's time. Saving writes the file before the row. Deleting removes
 * the row before the file. Reads come either as a flow that follows the table or as a one-off list
 * for frame matching.
 */
package org.opencv.javacv.recognition.data

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.opencv.javacv.recognition.data.database.MainDao
import org.opencv.javacv.recognition.data.model.FaceInfo

/**
 * [Repository]
 *
 * saved faces: their rows in the database and their images in the app's files
 *
 */
class Repository(private val context: Context, private val dao: MainDao) {

    val faces: Flow<List<FaceInfo>> get() = dao.faces()

    suspend fun faceList(): List<FaceInfo> = dao.faceList()

    suspend fun saveFace(info: FaceInfo, face: Bitmap) {
        withContext(Dispatchers.IO) {
            // PNG is lossless, so the quality of 100 is ignored; the encoding and the write run on
            // the IO dispatcher.
            info.faceFile(context).outputStream().use { face.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        dao.insert(info)
    }

    suspend fun deleteFace(info: FaceInfo) {
        // A FaceInfo with a null id has no row to delete, so only its file is removed.
        info.id?.let { dao.delete(it) }
        withContext(Dispatchers.IO) { info.faceFile(context).delete() }
    }
}
