/*
 * Draws Home's bottom navigation bar, with one item for each entry in the list, each showing its
 * icon and its label. The item equal to currentItem is marked selected, and a tap only passes the
 * item up to itemClick, so the caller decides how to navigate.
 */
package org.opencv.javacv.recognition.ui.screen.home

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun BottomBar(
    currentItem: BottomBarItem,
    items: List<BottomBarItem>,
    itemClick: (BottomBarItem) -> Unit,
) {
    NavigationBar {
        // BottomBarItem is a data class, so selection compares route, label and icon, not
        // identity.
        items.forEach { item ->
            NavigationBarItem(
                selected = item == currentItem,
                onClick = { itemClick(item) },
                icon = { Icon(painter = painterResource(id = item.icon), contentDescription = item.label) },
                label = { Text(text = item.label) },
            )
        }
    }
}
