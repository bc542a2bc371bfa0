/*
 * Accepts a string and ignores it, serving as a no-op text callback.
 */
package app.measure.dialogs

internal object EmptyStringCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
