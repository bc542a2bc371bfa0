// Stands in for androidx.compose.material.ModalBottomSheetState.
package app.ui

typealias u3_2 = androidx.compose.material.ModalBottomSheetState
