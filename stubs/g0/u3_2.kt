// Stands in for androidx.compose.material.ModalBottomSheetState.
package g0

typealias u3_2 = androidx.compose.material.ModalBottomSheetState
