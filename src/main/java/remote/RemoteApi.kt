package remote

import com.daldaro.browser.data.SecretData
import network.ApiClient2
import v4.ApiRequest

/** The app's API: [call] sends [request] through ApiClient2. */
interface RemoteApi {
    suspend fun call(request: ApiRequest): SecretData = ApiClient2.getInstance().request(request, SecretData::class.java)
}

class RemoteRepository : RemoteApi
