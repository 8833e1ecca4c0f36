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

/** Destroys the activities [host] made and runs what the main looper still holds (call after each test). */
fun closeHosts() {
    hosts.forEach { it.pause().stop().destroy() }
    hosts.clear()
    // A state write's apply waits there; lost when the test ends, it would keep the next test's Compose busy.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The report lines the stand-in server kept (one JSON object each). */
fun reports(): List<String> =
    com.daldaro.browser.StubServer.get("/stub/reports").removePrefix("[").removeSuffix("]")
        .split("},{").filter { it.isNotBlank() }
