package app.base

import android.util.Base64
import androidx.lifecycle.ViewModel

/** Base of the app's view models: decodes the `data` of a [com.daldaro.browser.data.SecretData]. */
open class BaseViewModel : ViewModel() {
    fun decode(data: String): String = decodeSecret(data)!!

    companion object {
        /** The payload is the UTF-8 JSON, Base64-encoded. */
        fun decodeSecret(data: String?): String? =
            data?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }

        fun decode(data: String?): String? = decodeSecret(data)

        fun decrypt(data: String?): String? = decodeSecret(data)
    }
}
