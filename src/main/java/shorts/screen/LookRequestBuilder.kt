package shorts.screen

import com.daldaro.browser.data.ShortsVideoModel
import http.RequestBuilder

/** The "viewed" report of short [video]: /app/api/v1/fs/look with its id. */
class LookRequestBuilder(private val video: ShortsVideoModel) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.path = "/app/api/v1/fs/look"
        request.param("id", video.id.toString())
    }
}
