package org.opencv.javacv.recognition.app

import android.app.Activity
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Simple Utils
 *
 * Utility class which provides some simple helper functions
 *
 */
object Utils {
    
    /** returns device's battery manager */
    val Context.batteryManager
        get() = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    
    /** returns device's battery level */
    val Context.batteryLevel
        get() = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    
    /** returns if the device is charging */
    inline val Context.isCharging get() = batteryManager.isCharging
    
    /** returns app's main executor */
    val Context.executor: Executor
        get() = if (sdk(28)) this.mainExecutor else ContextCompat.getMainExecutor(this)
    
    /** returns device's id */
    val Context.deviceId
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    
    /** returns display size */
    val Activity.displaySize
        get() =
        
        if (sdk(30)) {
            
            val metrics = windowManager.currentWindowMetrics
            // Insets are taken ignoring visibility, so system bar space is subtracted even while
            // the bars are hidden.
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            
            // Example: bounds 1080x2400 with a 63px top and 126px bottom bar give 1080x2211.
            val displayWidth = metrics.bounds.width() - insets.left - insets.right
            val displayHeight = metrics.bounds.height() - insets.top - insets.bottom
            
            Size(displayWidth, displayHeight)
            
        } else {
            
            DisplayMetrics().also {
                
                // Used only below API 30, where currentWindowMetrics does not exist.
                @Suppress("deprecation") windowManager.defaultDisplay.getMetrics(it)
                
            }.let {
                
                Size(it.widthPixels, it.heightPixels)
                
            }
            
        }
    
    /** returns whether SDK_INT is at least the specified value */
    infix fun sdk(value: Int) = Build.VERSION.SDK_INT >= value
    
    /** returns the given date (current time by default) formatted with the pattern */
    fun timestamp(pattern: String = "yyyy-MM-dd HH:mm:ss", date: Date = Date()): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    
}
