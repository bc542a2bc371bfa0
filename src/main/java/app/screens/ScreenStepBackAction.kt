/*
 * Saves refreshCount into lastRefresh, then sets refreshCounter to one less.
 */
package app.screens

import app.billing.NavigationDecorator

private class ScreenStepBackAction(
    private val decorator: NavigationDecorator,
) : () -> Unit {
    override fun invoke() {
        decorator.lastRefresh = decorator.refreshCount
        // Clamped at zero: 0 gives 0, 3 gives 2.
        decorator.refreshCounter.value = (decorator.refreshCount - 1).coerceAtLeast(minimumValue = 0)
    }
}
