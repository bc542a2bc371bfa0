/*
 * Carries a measure dialog's starting value and texts. The callback receives the entered value,
 * which may be null.
 */
package app.dialog

data class MeasureDialogData(
    val value:       String?         = null,
    val type:        String          = "DialogWeightSet",
    val title:       String?         = null,
    val description: String?         = null,
    val action:      (value: String?) -> Unit
)
