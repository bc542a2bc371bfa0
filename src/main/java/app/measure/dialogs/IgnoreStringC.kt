package app.measure.dialogs

/**
 * Ignores any string passed in; usable wherever a string callback is required.
 */
object IgnoreStringC : Function1<String, Unit> {
    override fun invoke(value: String) {
        // ignore
    }
}
