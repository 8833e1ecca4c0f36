package com.daldaro.browser.feed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.daldaro.browser.StubServer
import network.ApiClient2
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import theme.AppTheme

/** Hosts [content] in a fresh activity, as the app shows it (in its theme). */
fun hostScreen(content: @Composable () -> Unit): ActivityController<ComponentActivity> =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().apply {
        get().setContent { AppTheme(false) { content() } }
    }

/** Points the API client at a freshly reset stand-in server. */
fun useServer(): String = StubServer.use().also { ApiClient2.getInstance().setBaseUrl(it) }

/** The reports the server received on [path], as the raw JSON entries. */
fun reports(path: String): List<String> =
    Regex("""\{"path":"([^"]*)","params":\{([^}]*)\}""").findAll(StubServer.get("/stub/reports"))
        .filter { it.groupValues[1] == path }.map { it.groupValues[2] }.toList()

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
