/*
 * True once the navigator's refreshCount reaches three or more.
 */
package app.screens

import app.coach2.AppPresenter

private class StepCountAboveTwoCheck(
    private val host: AppPresenter,
) : () -> Boolean {
    override fun invoke(): Boolean = host.navigator.refreshCount > 2
}
