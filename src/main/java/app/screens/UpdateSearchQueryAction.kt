package app.screens

/**
 * Writes the typed search text into the screen, which must also be a ProfileEditor.
 */
class UpdateSearchQueryAction(private val screen: ScreenBase) : (String) -> Unit {
    override fun invoke(query: String) {
        (screen as ProfileEditor).name = query
    }
}
