/*
 * Discards any string it gets, serving as a no-op string callback.
 */
package app.measure.dialogs

object IgnoreStringA : Function1<String, Unit> {
    override fun invoke(value: String) {
        // ignore
    }
}
