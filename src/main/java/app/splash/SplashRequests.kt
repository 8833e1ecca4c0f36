package app.splash

import http.RequestBuilder

/** The login request: `/app/api/v1/user/login` with the user's name and password. */
class LoginLambda(private val username: String, private val password: String) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.path = "/app/api/v1/user/login"
        request.addParam("username", username)
        request.addParam("password", password)
    }
}

/** The ad list request (`/app/api/v1/home/ad`), optionally for one ad type and page. */
class HomeAdLambda(private val kind: Int, private val adsType: String? = null, private val from: String? = null) :
    (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.path = "/app/api/v1/home/ad"
        request.addParam("ads_type", adsType)
        request.addParam("from", from)
    }
}
