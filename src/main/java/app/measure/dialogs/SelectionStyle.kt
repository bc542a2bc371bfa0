package app.measure.dialogs

/**
 * How showSelectionList draws its selector: a labelled button, or an outlined chip.
 */
enum class SelectionStyle {
    BUTTON,
    CHIP,
}
