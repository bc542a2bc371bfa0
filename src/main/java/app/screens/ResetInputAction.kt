/*
 * Callback that hides the owner's ProfileEditor input and clears its name.
 */
package app.screens

internal class ResetInputAction(private val owner: ScreenBase) : () -> Unit {
    override fun invoke() {
        // An owner that is not a ProfileEditor throws ClassCastException here, before anything
        // changes.
        val editorOwner = owner as ProfileEditor
        editorOwner.isVisible = false
        editorOwner.name = ""
    }
}
