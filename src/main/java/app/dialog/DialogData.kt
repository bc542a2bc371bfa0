/*
 * Holds what one dialog shows and the callbacks its buttons run. Every field defaults to null or
 * false, so callers pass only what they need by name.
 */
package app.dialog

/**
 * Each button has a label, callback and icon id: done, cancel and ext.
 */
data class DialogData(
    val title: String?            = null,
    val message: CharSequence?    = null,
    val type: String?             = null,
    val imageId: Int?             = null,
    val doneLabel: String?        = null,
    val doneAction: (() -> Unit)? = null,
    val doneIconId: Int?          = null,
    val cancelLabel: String?      = null,
    val cancelAction: (() -> Unit)? = null,
    val cancelIconId: Int?        = null,
    val extLabel: String?         = null,
    val extAction: (() -> Unit)? = null,
    val extIconId: Int?           = null,
    val lottieId: Int?            = null,
    val isWindowed: Boolean       = false)
