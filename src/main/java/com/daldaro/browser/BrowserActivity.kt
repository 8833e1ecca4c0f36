/*
 * Hosts the browser's Compose UI and wires its lifecycle. onCreate publishes the launching
 * intent's URI as state, composes the screen with shared resume/pause state, queues a WebView
 * preload for main-thread idle time, and installs a press-twice back handler; onNewIntent
 * refreshes the URI, and onDestroy closes both databases and destroys the pooled WebViews.
 */
package com.daldaro.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.database.AppDatabase
import kotlin.jvm.internal.Ref

import events.LifecycleAction
import app.browser.home.LockStateLoader
import logging.AppLogger
import observer.LifecycleObserver
import theme.AppTheme
import webview.WebViewPool
import webview.WebViewPreloader

class BrowserActivity : ComponentActivity() {
    /**
     * Compose state, so readers recompose whenever onCreate or onNewIntent replaces the URI; it is
     * null when the intent carries no data.
     */
    val intentData = mutableStateOf<Uri?>(null)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // lifecycleObserver is a property initializer, so it already exists here even though it is
        // declared below onCreate.
        lifecycle.addObserver(lifecycleObserver)
        intentData.value = intent.data
        val preferences = getSharedPreferences("app_user", Context.MODE_PRIVATE)
        setContent {
            // Shared by the resume and pause handlers
            val pauseRef = remember { Ref.BooleanRef().apply { element = true } }
            val showState = remember { mutableStateOf(false) }
            // Both effects receive the same remembered pauseRef, which starts as true; remember
            // keeps that one object across recompositions.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = LockStateLoader(pauseRef, preferences, showState))
            LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = LifecycleAction(3, pauseRef))
            // Dark system bar icons
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
            AppTheme(false) {
                BrowserContent(showState, this@BrowserActivity, preferences)
            }
        }
        val context = applicationContext
        // The preloader runs only when the main thread's message queue has nothing pending, rather
        // than inline during onCreate.
        Looper.myQueue().addIdleHandler(
            WebViewPreloader(WebViewPool.getInstance(), context)
        )
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // lastBackPressTime starts at 0, so the first press always takes this branch;
                    // a press at t then t+1500 ms exits, while one at t+2500 ms shows the message
                    // again.
                    if (System.currentTimeMillis() - lastBackPressTime > BACK_DOUBLE_PRESS_DURATION) {
                        // First press: show a message.
                        lastBackPressTime = System.currentTimeMillis()
                        Toast.makeText(this@BrowserActivity,getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show()
                    } else {
                        // Sends the task to the background instead of finishing the activity.
                        moveTaskToBack(true)
                    }
                }
            }
        )
    }
    private val lifecycleObserver = LifecycleObserver().also { it.activity = this }
    // Time of the last back press, for press-twice-to-exit
    private var lastBackPressTime: Long = 0
    companion object{
        private const val BACK_DOUBLE_PRESS_DURATION = 2000
    }
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
        AppDatabase.instance().closeDatabase()
        KVDatabase.getInstance().closeDatabase()
        destroyPreloadWebView()
    }
    /**
     * Removing through the iterator drops each entry from the pool's collection while walking it;
     * if a destroy throws, the loop stops there and the exception is only logged.
     */
    private fun destroyPreloadWebView(){
        val webViews = WebViewPool.getInstance().webViews.values
        try {
            val iterator = webViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.removeAllViews()
                view.destroy()
                iterator.remove()
            }
        } catch (e: Exception){
            AppLogger.log(WebViewPool::class.java.name, e.message.toString())
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentData.value = intent.data
    }
}
