package com.daldaro.browser

import androidx.test.core.app.ApplicationProvider
import coil.Coil
import com.daldaro.browser.base.database.KVDatabase
import http.HttpManager
import interceptor.AppInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @Test
    fun onCreateSetsUpClientStoreAndImageLoader() {
        KVDatabase.instance = null
        val app = ApplicationProvider.getApplicationContext<BrowserApplication>()
        assertSame(app, BrowserApplication.instance)
        assertTrue(HttpManager.getInstance().client.interceptors.any { it is AppInterceptor })
        KVDatabase.getInstance().put("k", "v")
        assertEquals("v", KVDatabase.create().getString("k"))
        assertTrue(Coil.imageLoader(app).components.decoderFactories.size >= 3)
    }
}
