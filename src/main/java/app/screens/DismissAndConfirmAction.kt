/*
 * Callback setting the shared Boolean state false before running the menu item's action.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.dialog.MenuItem

class DismissAndConfirmAction(
	private val p: MenuItem,
	private var handler: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		this.handler.value = false
		this.p.action()
	}
}
