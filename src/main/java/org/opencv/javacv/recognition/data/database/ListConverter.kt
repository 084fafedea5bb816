/*
 * Lets Room keep a face's ML Kit landmarks in one column. The write side joins them into text, and
 * the read side splits that text and rebuilds each FaceLandmark with its type and position.
 */
package org.opencv.javacv.recognition.data.database

import android.graphics.PointF
import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.mlkit.vision.face.FaceLandmark

/**
 * [ListConverter]
 *
 * stores landmarks as one text column: "type:x:y" for each, separated by ";"
 *
 */
@ProvidedTypeConverter
class ListConverter {

    @TypeConverter
    fun toFaceLandmark(landmarks: List<FaceLandmark>): String? =
        landmarks.joinToString(";") { "${it.landmarkType}:${it.position.x}:${it.position.y}" }

    /**
     * An empty list is written as an empty string, and the filter turns that back into an empty
     * list rather than one blank part.
     */
    @TypeConverter
    fun toFaceLandmarkList(value: String?): List<FaceLandmark> =
        value.orEmpty().split(";").filter { it.isNotEmpty() }.map {
            // For example, "4:12.5:30.0" becomes type 4 at (12.5, 30.0); a part with fewer than
            // three fields throws here.
            val (type, x, y) = it.split(":")
            FaceLandmark(type.toInt(), PointF(x.toFloat(), y.toFloat()))
        }
}
