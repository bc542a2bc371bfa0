package app.measure.dialogs

/**
 * Accepts a string and does nothing, a no-op (String) -> Unit handler.
 */
object IgnoreStringB : Function1<String, Unit> {
    override fun invoke(value: String) {
        // ignore
    }
}
