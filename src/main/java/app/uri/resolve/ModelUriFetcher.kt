/*
 * Extracts the uri from a model that must be a UriModel.
 */
package app.uri.resolve

import model.UriModel
import request.RequestContext

class ModelUriFetcher : UriFetcher {
    override fun fetch(model: Any, requestContext: RequestContext): Any =
        (model as UriModel).uri
}
