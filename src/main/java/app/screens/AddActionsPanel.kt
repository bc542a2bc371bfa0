/*
 * Shows the quick-add actions on a raised sheet surface and reports visibility through the
 * ModalBottomSheetState passed to setState. The state stays null until setState is called.
 */
package app.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach2.LocalShapes
import app.coach2.presenterLocal
import androidx.compose.material.ModalBottomSheetState

class AddActionsPanel : ScreenBase(), SheetStateHolder {

    private var parentHolder: ModalBottomSheetState? = null

    override fun getState() = parentHolder

    override fun setState(state: ModalBottomSheetState?) {
        parentHolder = state
    }

    /**
     * A null holder counts as hidden, because comparing with == true turns a missing state into
     * false.
     */
    override fun isShown() = parentHolder?.isVisible == true

    @Composable
    override fun Content() {
        // The presenter is read from the composition local and handed down to the rows.
        val presenter = presenterLocal.current
        Surface(
            modifier = x.m2_2.a(Modifier),
            shape = LocalShapes.current.sheet,
            elevation = 16.dp,
        ) {
            AddActionsContent(presenter = presenter)
        }
    }

    data class AddAction(
        val symbol: String,
        val colorId: Int,
        val labelId: Int,
        val action: () -> Unit
    )

}
