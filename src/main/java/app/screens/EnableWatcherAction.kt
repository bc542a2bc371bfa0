/*
 * When invoked, casts the screen data to ProfileEditor and sets isVisible to true.
 */
package app.screens

class EnableWatcherAction(
    private val watcher: DescriptionScreenData,
) : () -> Unit {
    override operator fun invoke() {
        (watcher as ProfileEditor).isVisible = true

    }

}
