package app.screens

/**
 * Marks screens (a lesson, a calculator, its result) that the navigator flags in the purchase
 * state while they are shown.
 */
interface UiMarker
