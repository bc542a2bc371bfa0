/*
 * Keeps an optional modal bottom-sheet state. isHidden is false when no state is set. It is true
 * only when the current and target values are both Hidden, so a sheet still animating counts as
 * not hidden.
 */
package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
interface SheetStateHolder {
    fun getState(): ModalBottomSheetState?
    fun isShown(): Boolean
    fun setState(state: ModalBottomSheetState?)

    fun isHidden(): Boolean {
        val sheetState = getState() ?: return false
        return sheetState.currentValue == ModalBottomSheetValue.Hidden &&
            sheetState.targetValue == ModalBottomSheetValue.Hidden
    }
}
