package app.measure.dialogs

/**
 * Swallows the given string without effect, as a no-op string callback.
 */
object IgnoreStringD : Function1<String, Unit> {
    override fun invoke(value: String) {
        // ignore
    }
}
