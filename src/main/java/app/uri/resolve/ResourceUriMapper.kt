package app.uri.resolve

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(model: Uri, requestContext: Options): Uri? {
        val uri = model

        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        if (uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) return null

        val packageName = uri.authority ?: ""
        val resources = requestContext.context.packageManager.getResourcesForApplication(packageName)
        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val id = resources.getIdentifier(name, type, packageName)

        // An unknown type or name makes getIdentifier return 0, which throws IllegalStateException
        // here rather than returning null.
        check(id != 0) {
            "Invalid android.resource URI: $uri"
        }

        val resourceUri = Uri.parse("android.resource://$packageName/$id")

        return resourceUri
    }
}
