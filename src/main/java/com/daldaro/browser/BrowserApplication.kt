package com.daldaro.browser

import android.app.Application
import android.content.Context
import android.os.Build

import api.ApiConfig

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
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
        XLog.init(xLogConfig, C.g_2())
        SentryAndroid.init(this, AndroidLogger(), SentryOptionsSetup(7))
        val baseUrl = ApiConfig.baseUrl
        OkNetClient.init(baseUrl)
        val context = applicationContext
        val appInterceptor = AppInterceptor()
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        val okHttpClient = HttpClients.createClient(context, listOf(appInterceptor, loggingInterceptor), 0L, baseUrl)
        HttpManager.getInstance().client = okHttpClient
        HttpManager.getInstance().baseUrl = baseUrl
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .crossfade(100)
            .memoryCache(ImageCacheInitializer(2, this))
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(G3.C_2.a_2(0))
                add(G3.D_2.a_2())
            }
            .build()
    }

    companion object
    {
        lateinit var instance: BrowserApplication
    }
}
