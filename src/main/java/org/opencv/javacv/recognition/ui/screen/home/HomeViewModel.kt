package org.opencv.javacv.recognition.ui.screen.home

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.opencv.javacv.recognition.data.model.AppState
import org.opencv.javacv.recognition.ui.screen.permission.PermissionProvider

@HiltViewModel
class HomeViewModel @Inject constructor() : ViewModel(), NavController.OnDestinationChangedListener {

    private val _state = mutableStateOf(HomeScreenState())
    val state: State<HomeScreenState> = _state

    private var navController: NavHostController? = null

    /** follows the tabs' back stack, and takes whether each permission still to ask for is granted */
    fun onCompose(appState: AppState, navController: NavHostController) {
        this.navController = navController
        navController.addOnDestinationChangedListener(this)
        _state.value = state.value.copy(
            permissions = state.value.permissions.mapValues { (provider, _) -> provider.isGranted(appState.activity) }
        )
    }

    fun onDispose() {
        navController?.removeOnDestinationChangedListener(this)
        navController = null
    }

    /** opens the item's tab, keeping one copy of each tab on the back stack */
    fun navigate(item: BottomBarItem) {
        val navController = navController ?: return
        navController.navigate(item.route.path) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    /** a denial that may be asked again keeps the permission; otherwise Home stops asking for it */
    fun onPermissionDeny(provider: PermissionProvider, askAgain: Boolean) {
        if (!askAgain) _state.value = state.value.copy(permissions = state.value.permissions - provider)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        state.value.bottomBarItems.firstOrNull { it.route.path == destination.route }?.let {
            _state.value = state.value.copy(bottomBarItem = it)
        }
    }
}
