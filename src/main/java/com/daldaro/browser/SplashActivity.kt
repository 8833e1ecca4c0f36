package com.daldaro.browser

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.web.screen.NavigationCallback
import app.splash.SplashScreen
import theme.AppTheme

/** The launcher: the splash, which hands over to [BrowserActivity]. */
class SplashActivity : ComponentActivity() {
    /** Set when the splash hands over to the main activity. */
    @JvmField
    var isToMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false) {
                SplashScreen(onNavigate = NavigationCallback(2, this))
            }
        }
    }
}
