package com.daldaro.browser

import android.os.Looper
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.database.AppDatabase
import network.ApiClient2
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The stand-in server (stubs/server) for the tests: started once per test JVM on free ports. */
object StubServer {
    val baseUrl: String by lazy { start() }

    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun start(): String {
        val port = freePort()
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "stubs/server/StubServer.java",
            "--port", "$port", "--data", "stubs/data", "--line-port", "${freePort()}",
        ).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val reader = process.inputStream.bufferedReader()
        while (true) {
            val line = reader.readLine() ?: error("stub server did not start")
            if (line.startsWith("stub server listening")) break
        }
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        return "http://127.0.0.1:$port"
    }

    /** Points the app at the server (the setting `app.base_url`) and clears its state. */
    fun use(): String {
        AppDatabase.instance = null
        KVDatabase.instance = null
        System.setProperty("app.base_url", baseUrl)
        ApiClient2.instance().setBaseUrl(baseUrl)
        post("/stub/reset")
        return baseUrl
    }

    fun post(path: String): String = call(path, "POST")

    fun get(path: String): String = call(path, "GET")

    private fun call(path: String, method: String): String {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}

/** Runs the main looper until [condition] holds, while IO threads do their work. */
fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
    while (!condition()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
