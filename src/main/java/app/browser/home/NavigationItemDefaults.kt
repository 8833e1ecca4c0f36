package app.browser.home

import app.tabs.TabAction
import com.daldaro.browser.data.NavigationItem

object NavigationItemDefaults {
    val items: List<NavigationItem> = listOf(
        NavigationItem(
            module = "0",
            text = "VLOG",
            iconRes = 2131231959,
            action = TabAction.SHORTS
        ),
        NavigationItem(
            module = "0",
            text = "看世界",
            textRes = 2131886614,
            iconRes = 2131231679,
            action = TabAction.HOME
        ),
        NavigationItem(
            module = "0",
            text = "吃瓜",
            iconRes = 2131231858,
            action = TabAction.GOSSIP
        ),
        NavigationItem(
            module = "0",
            text = "我的",
            iconRes = 2131231964,
            action = TabAction.MINE
        )
    )
}
