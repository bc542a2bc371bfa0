package app.screens

/**
 * Passes the received string on to the screen.
 */
class ForwardStringAction(
    private val screen: ScreenBase,
) : (String) -> Unit {
    override fun invoke(string: String) {
        ((screen as ProfileEditor)).name =
            string
    }
}
