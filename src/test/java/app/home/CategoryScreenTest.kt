package app.home

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.category.CategoryViewModel
import app.ui.category.RefreshCategoryData
import category.CategoryScreen
import com.daldaro.browser.StubServer
import com.daldaro.browser.waitUntil
import kotlinx.coroutines.runBlocking
import network.ApiClient2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** category_route's page: the chosen group's links; a link gives its URL; with none chosen, the first group. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeHosts()

    @Test
    fun showsTheChosenGroupsLinks_aLinkGivesItsUrl() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        val vm = CategoryViewModel()
        runBlocking { RefreshCategoryData(vm, 2).invoke(this) }
        assertEquals(2, vm.state.value.group?.id)
        val opened = mutableListOf<String>()
        host { CategoryScreen(vm) { opened += it } }
        compose.onNodeWithText("热门推荐").assertExists()
        compose.onAllNodesWithText("新闻").assertCountEquals(0)
        val first = vm.state.value.group!!.list.first()
        compose.onNodeWithText(first.title).performClick()
        assertEquals(first.url, opened.single())
    }

    @Test
    fun withNoGroupChosenItLoadsTheFirst() {
        ApiClient2.instance().setBaseUrl(StubServer.use())
        val vm = CategoryViewModel()
        host { CategoryScreen(vm) {} }
        waitUntil { compose.onAllNodesWithText("新闻").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, vm.state.value.group?.id)
    }
}
