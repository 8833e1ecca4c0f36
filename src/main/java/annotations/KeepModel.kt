package annotations

/** Marks a class read from or written to JSON, whose field names must stay. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepModel
