package org.opencv.javacv.recognition.ui.screen.home

import android.app.Activity
import androidx.annotation.DrawableRes
import org.opencv.javacv.recognition.R
import org.opencv.javacv.recognition.ui.navigation.Route
import org.opencv.javacv.recognition.ui.screen.permission.PermissionProvider

/** one of Home's tabs */
data class BottomBarItem(val route: Route, val label: String, @DrawableRes val icon: Int)

/**
 * [HomeScreenState]
 *
 * the current tab, and the permissions still to ask for, each with whether it was granted when Home was shown
 *
 */
data class HomeScreenState(
    val bottomBarItem: BottomBarItem = defaultBottomBarItem,
    val bottomBarItems: List<BottomBarItem> = listOf(
        defaultBottomBarItem,
        BottomBarItem(Route.AddFace, "Add Face", R.drawable.ic_add_face),
        BottomBarItem(Route.Faces, "Saved Faces", R.drawable.ic_faces),
    ),
    val permissions: Map<PermissionProvider, Boolean> = PermissionProvider.entries.associateWith { false },
) {
    /** the first permission still to ask for that Android has not granted */
    fun firstPermission(activity: Activity): PermissionProvider? =
        permissions.keys.firstOrNull { !it.isGranted(activity) }

    companion object {
        val defaultBottomBarItem = BottomBarItem(Route.Recognise, "Recognise", R.drawable.ic_home)
    }
}
