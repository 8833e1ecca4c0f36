/*
 * Logs in with a username and password, making up to five attempts. On the first decoded Login it
 * stores the user and token in the KV store, sets AppUrlConfig.token and returns true. It returns
 * false after the last attempt fails.
 */
package app.splash

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.Login
import com.daldaro.browser.data.SecretData
import config.AppUrlConfig
import kotlinx.coroutines.delay
import logging.AppLogger
import network.ApiClient
import serialization.ListSerializer
import util.JsonMapper
import viewmodel.BaseViewModel
import kotlin.time.Duration.Companion.seconds

private suspend fun loginRand(username: String, password: String): Boolean {
    var retryCount = 0
    val maxRetries = 5
    val retryDelay = 2.seconds

    while (retryCount < maxRetries) {
        try {
            AppLogger.debug("Attempting login attempt ${retryCount + 1}/${maxRetries}")

            // Each attempt after the first waits 5000 ms here, on top of the 2-second wait at the
            // end of the loop, so attempts start about 7 s apart.
            if (retryCount > 0) {
                AppLogger.debug("Retrying login attempt ${retryCount + 1}/${maxRetries} after delay")
                delay(5000)
            }

            val response = ApiClient.getInstance().post(
                LoginLambda(username, password),
                SecretData::class.java
            )
            val json = BaseViewModel.decode(response.data)

            val login = json?.let { JsonMapper.instance.fromJson(Login::class.java, it) }
            // A null decode result counts as a failed attempt, just like an exception.
            if (login != null) {
                KVDatabase.getInstance().put("user", ListSerializer.toJson(login.user))
                KVDatabase.getInstance().put("token", login.token)
                AppUrlConfig.token = login.token
                return true
            }
        } catch (e: Exception) {
            AppLogger.error("Login attempt ${retryCount}/${maxRetries} failed: ${e.message}")
            e.printStackTrace()
        }

        retryCount++
        if (retryCount >= maxRetries) {
            AppLogger.error("Max login retry attempts reached")
        }

        // This wait also runs after the fifth attempt, so a full failure returns about 2 s after
        // the last try.
        val delayMillis = retryDelay.inWholeMilliseconds
        delay(delayMillis)
    }

    return false
}

/** Logs in with retries; true when the token is kept. */
class LoginRand(private val username: String, private val password: String) {
    suspend operator fun invoke(): Boolean = loginRand(username, password)
}
