package app.state

/**
 * A merged list lambda. Kind 1 is the contentType of a LazyColumn `items(list)` call that gives
 * none: null for every index of the list in [payload].
 */
class DispatchFunction(@JvmField val kind: Int, @JvmField val payload: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        (payload as List<*>)[index]
        return null
    }
}
