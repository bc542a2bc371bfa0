/*
 * Function object that returns its non-null argument unchanged, typed as nullable Any.
 */
package app.screens

internal object IdentityFunction : (Any) -> Any? {
    override fun invoke(input: Any): Any? = input
}
