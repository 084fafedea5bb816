// Stand-in for the camera, a device that these machines lack: one camera frame made from a picture, as an
// RGBA_8888 ImageProxy such as CameraX's ImageAnalysis hands its analyzer. Runs and tests give it to the
// view models' analyzer as the camera would.
package org.opencv.javacv.recognition.camera

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

class PictureFrame(picture: Bitmap, private val rotation: Int = 0) : ImageProxy {
    private val width = picture.width
    private val height = picture.height
    private val pixels = ByteBuffer.allocateDirect(width * height * 4).also {
        picture.copy(Bitmap.Config.ARGB_8888, false).copyPixelsToBuffer(it)
        it.rewind()
    }
    private var cropRect = Rect(0, 0, width, height)
    /** Whether the analyzer has closed the frame, as it must with every frame. */
    var closed = false
        private set

    override fun close() {
        closed = true
    }

    override fun getCropRect() = cropRect

    override fun setCropRect(rect: Rect?) {
        cropRect = rect ?: Rect(0, 0, width, height)
    }

    override fun getFormat() = PixelFormat.RGBA_8888

    override fun getHeight() = height

    override fun getWidth() = width

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = width * 4
        override fun getPixelStride() = 4
        override fun getBuffer(): ByteBuffer = pixels.duplicate()
    })

    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = rotation
        override fun populateExifData(exifBuilder: ExifData.Builder) {
            exifBuilder.setOrientationDegrees(rotation)
        }
    }

    /** A picture has no android.media.Image behind it. */
    override fun getImage(): Image? = null
}
