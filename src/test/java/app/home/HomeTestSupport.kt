package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

private val hosts = mutableListOf<ActivityController<ComponentActivity>>()

/** Hosts [content] in a plain activity (the tests find its nodes with createEmptyComposeRule). */
fun host(content: @Composable () -> Unit): ComponentActivity {
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    hosts += controller
    return controller.get().also { it.setContent { content() } }
}

/** Destroys the activities [host] made (call after each test). */
fun closeHosts() {
    hosts.forEach { it.pause().stop().destroy() }
    hosts.clear()
}

/** The report lines the stand-in server kept (one JSON object each). */
fun reports(): List<String> =
    com.daldaro.browser.StubServer.get("/stub/reports").removePrefix("[").removeSuffix("]")
        .split("},{").filter { it.isNotBlank() }
