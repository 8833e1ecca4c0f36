package app.browser.home

import app.tabs.TabAction
import com.daldaro.browser.data.NavigationItem

object NavigationItemDefaults {
    val items: List<NavigationItem> = listOf(
        NavigationItem(
            id = "0",
            label = "VLOG",
            iconResId = 2131231959,
            type = TabAction.SHORTS
        ),
        NavigationItem(
            id = "0",
            label = "看世界",
            labelResId = 2131886614,
            iconResId = 2131231679,
            type = TabAction.HOME
        ),
        NavigationItem(
            id = "0",
            label = "吃瓜",
            iconResId = 2131231858,
            type = TabAction.GOSSIP
        ),
        NavigationItem(
            id = "0",
            label = "我的",
            iconResId = 2131231964,
            type = TabAction.MINE
        )
    )
}
