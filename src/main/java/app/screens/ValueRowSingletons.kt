package app.screens

/**
 * ValueRowContent's lambdas that capture nothing, built once.
 */
internal object ValueRowSingletons {
    // The details arrow drawn at the row's end when the row has no badge.
    val noBadgeContent = q0.b_2.c(-1193460702, DetailsArrowIcon(), false)
}
