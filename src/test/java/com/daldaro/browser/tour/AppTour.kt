package com.daldaro.browser.tour

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.daldaro.browser.BrowserActivity
import com.daldaro.browser.BrowserApplication
import com.daldaro.browser.SplashActivity
import com.daldaro.browser.StubServer
import com.daldaro.browser.loadedUrls
import com.daldaro.browser.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start, as a user would see it (README): the stand-in server, then the app from its launcher
 * activity under Robolectric. Each screen reached is saved as target/tour/NN-name.png and its texts printed.
 * Not part of the test run: `mvn -B test -Dtest=AppTour`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var shot = 0

    private fun show(activity: Activity, name: String) {
        compose.waitForIdle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/tour/%02d-%s.png".format(++shot, name)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
        println("== $name (${file.path})\n" + texts.joinToString(" | "))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun tour() {
        println("stand-in server: " + StubServer.use())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitForText("s进入首页")
        show(splash, "splash")
        compose.onAllNodesWithText("进入首页", substring = true).onFirst().performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<BrowserApplication>()).nextStartedActivity
        println("splash hands over to ${intent.component?.className}")
        val main = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        waitForText("常用网站")
        show(main, "home")
        for ((label, name) in listOf("VLOG" to "vlog", "吃瓜" to "gossip", "我的" to "mine", "看世界" to "home-again")) {
            compose.onAllNodesWithText(label).onFirst().performClick()
            Thread.sleep(1500)
            show(main, name)
            // into a detail and back: the third hot short's player, the first gossip's article
            val (item, detail) = when (label) { "VLOG" -> "City walk in the rain" to "@ 旅行者"; "吃瓜" -> "本周热搜榜盘点" to "示例文章"; else -> continue }
            if (label == "VLOG") compose.onAllNodesWithText("热门").onFirst().performClick()
            waitForText(item)
            compose.onAllNodesWithText(item).onFirst().performClick()
            waitForText(detail)
            show(main, "$name-detail")
            main.onBackPressedDispatcher.onBackPressed()
            waitForText(label)
        }
        compose.onAllNodesWithText("新闻").onFirst().performClick()
        Thread.sleep(1500)
        show(main, "web")
        main.onBackPressedDispatcher.onBackPressed()
        waitForText("开启翻墙")
        // a WEB tab, home, 更多 of a group and a link there: back shows the WEB tab's page (the pool's), then the group's
        compose.onAllNodesWithText("漫画").onFirst().performClick()
        waitUntil { compose.waitForIdle(); "https://example.org/comic" in loadedUrls(main) }
        compose.onAllNodesWithText("看世界").onFirst().performClick()
        compose.onAllNodesWithText("更多").onFirst().performClick()
        compose.onAllNodesWithText("视频").onFirst().performClick()
        waitUntil { compose.waitForIdle(); loadedUrls(main) == listOf("https://example.org/video") }
        for ((url, name) in listOf(listOf("https://example.org/comic") to "web-route-back", listOf<String>() to "web-route-back-category")) {
            main.onBackPressedDispatcher.onBackPressed()
            waitUntil { compose.waitForIdle(); loadedUrls(main) == url }
            show(main, name)
        }
        main.onBackPressedDispatcher.onBackPressed()
        waitForText("开启翻墙")
        // back home: the proxy switch opens the line picker; a confirmed line starts the proxy (the search bar says so)
        compose.onNode(hasClickAction() and hasAnySibling(hasText("开启翻墙")) and !hasText("", substring = true)).performClick()
        waitForText("高速线路1")
        show(main, "proxy-lines")
        compose.onAllNodesWithText("高速线路1").onFirst().performClick()
        compose.onAllNodesWithText("确定").onFirst().performClick()
        waitForText("已开启翻墙浏览")
        show(main, "proxy-on")
        // the search page: typed words open the search engine's results in the browser
        compose.onAllNodesWithText("已开启翻墙浏览").onFirst().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("bars query")
        show(main, "search")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(30_000) { loadedUrls(main).isNotEmpty() }
        show(main, "search-result")
        println("web_route loads " + loadedUrls(main))
    }
}
