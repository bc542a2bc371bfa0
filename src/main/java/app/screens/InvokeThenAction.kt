package app.screens

/**
 * Invokes the wrapped action.
 */
class InvokeThenAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only forwards; the wrapped action runs once per invoke.
        action.invoke()
    }
}
