package params

/** Builds the FileProvider authority: the package name followed by the suffix. */
object SearchLaunchBody {
    @JvmStatic
    fun buildAuthority(packageName: String, suffix: String): String = packageName + suffix
}
