/*
 * Sets up process-wide services at startup and supplies Coil's image loader. onCreate runs between
 * two startup-timing marks: it initializes key-value storage, install tracking, logging and crash
 * reporting, then builds one OkHttp client for the shared base URL and hands it to HttpManager.
 * The application object is exposed through a static property.
 */
package com.daldaro.browser

import android.app.Application
import android.content.Context
import android.os.Build

import api.ApiConfig

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor
import com.fm.openinstall.OpenInstall
import com.tencent.mmkv.MMKV

import http.HttpClients
import http.HttpManager

import imagecache.ImageCacheInitializer

import interceptor.AppInterceptor

import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics

import monitoring.SentryOptionsSetup

import okhttp3.logging.HttpLoggingInterceptor

import oknet.OkNetClient

class BrowserApplication: Application(), ImageLoaderFactory {

    /**
     * Setting instance here makes it readable before onCreate, for example from content providers,
     * which Android creates between attachBaseContext and onCreate.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        // record the load time
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        // startup initialization task
        instance  = this
        MMKV.initialize(this)
        OpenInstall.preInit(this)
        val xLogConfig = LogConfiguration.Builder()
            .logLevel(Int.MAX_VALUE)
            .tag("BROWSER")
            .enableThreadInfo()
            .enableStackTrace(2)
            .enableBorder()
            .addInterceptor(BlacklistTagsFilterInterceptor("blacklist1", "blacklist2", "blacklist3"))
            .build()
        XLog.init(xLogConfig, AndroidPrinter())
        SentryAndroid.init(this, AndroidLogger(), SentryOptionsSetup(7))
        val baseUrl = ApiConfig.baseUrl
        OkNetClient.init(baseUrl)
        val context = applicationContext
        val appInterceptor = AppInterceptor()
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // NONE, so this interceptor writes no request or response logs.
            level = HttpLoggingInterceptor.Level.NONE
        }
        val okHttpClient = HttpClients.createClient(context, listOf(appInterceptor, loggingInterceptor), 0L, baseUrl)
        HttpManager.getInstance().client = okHttpClient
        HttpManager.getInstance().baseUrl = baseUrl
        // Closes the startup measurement opened at the top of onCreate, so everything above counts
        // as application creation time.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Coil calls this when its shared loader is first needed, so the cache and decoders are set up
     * lazily rather than in onCreate.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .crossfade(100)
            .memoryCache(ImageCacheInitializer(2, this))
            .components {
                // API 28 added ImageDecoder, which handles animated formats natively; older
                // devices fall back to Coil's GIF decoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
                add(VideoFrameDecoder.Factory())
            }
            .build()
    }

    companion object
    {
        lateinit var instance: BrowserApplication
    }
}
