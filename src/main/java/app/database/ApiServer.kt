package app.database

/** An API server the app may use: `{scheme}://{host}`. */
data class ApiServer(
    val id: Long,
    val host: String,
    val scheme: String,
    val isDefault: Boolean,
)
