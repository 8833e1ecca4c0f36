package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.robolectric.Robolectric

/** Hosts [content] in a plain activity (the tests find its nodes with createEmptyComposeRule). */
fun host(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent { content() } }

/** The report lines the stand-in server kept (one JSON object each). */
fun reports(): List<String> =
    com.daldaro.browser.StubServer.get("/stub/reports").removePrefix("[").removeSuffix("]")
        .split("},{").filter { it.isNotBlank() }
