/*
 * Supplies the fallback bottom navigation tabs in list order: shorts, home, gossip and mine.
 */
package app.browser.home

import com.daldaro.browser.R
import com.daldaro.browser.data.NavigationItem
import navigation.NavigationType

object NavigationItemDefaults {
    /**
     * Every item shares id "0", so entries can only be told apart by type. Only the home tab
     * carries a string resource in addition to its literal label.
     */
    val items: List<NavigationItem> = listOf(
        NavigationItem(
            id = "0",
            label = "VLOG",
            iconResId = R.drawable.ic_tab_vlog,
            type = NavigationType.SHORTS
        ),
        NavigationItem(
            id = "0",
            label = "看世界",
            labelResId = R.string.tab_home,
            iconResId = R.drawable.ic_tab_home,
            type = NavigationType.HOME
        ),
        NavigationItem(
            id = "0",
            label = "吃瓜",
            iconResId = R.drawable.ic_tab_gossip,
            type = NavigationType.GOSSIP
        ),
        NavigationItem(
            id = "0",
            label = "我的",
            iconResId = R.drawable.ic_tab_mine,
            type = NavigationType.MINE
        )
    )
}
