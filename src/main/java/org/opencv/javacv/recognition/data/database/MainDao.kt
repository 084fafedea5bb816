/*
 * Room DAO for FaceInfo rows in main_table: suspend calls clear, insert or delete rows by id,
 * faces and face return Flows that re-emit when the table changes, and faceList reads a one-off
 * snapshot.
 */
package org.opencv.javacv.recognition.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.opencv.javacv.recognition.data.model.FaceInfo

/**
 * [MainDao]
 *
 * face info dao
 *
 */
@Dao
interface MainDao {
    
    @Query("DELETE FROM main_table")
    suspend fun clear()
    
    /**
     * On a key conflict the stored row is replaced rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: FaceInfo)
    
    @Query("DELETE FROM main_table WHERE [id] = :id")
    suspend fun delete(id: Int)
    
    @Query("SELECT * FROM main_table")
    fun faces(): Flow<List<FaceInfo>>
    
    @Query("SELECT * FROM main_table")
    suspend fun faceList(): List<FaceInfo>
    
    @Query("SELECT * FROM main_table WHERE [id] = :id")
    fun face(id: Int): Flow<FaceInfo?>
}
