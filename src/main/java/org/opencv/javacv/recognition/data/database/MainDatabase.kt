/*
 * Room database at schema version 1 with FaceInfo as its only entity, exposing the DAO.
 */
package org.opencv.javacv.recognition.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import org.opencv.javacv.recognition.data.model.FaceInfo

/**
 * [MainDatabase]
 *
 * contains dao
 *
 */
@Database(entities = [FaceInfo::class], version = 1, exportSchema = true)
abstract class MainDatabase : RoomDatabase() {
    abstract val dao: MainDao
}
