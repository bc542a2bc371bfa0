/*
 * Returns a lambda that opens the premium screen through the navigator.
 */
package app.content

import app.coach2.AppPresenter

fun AppPresenter.onMainBack(): () -> Unit = {
    navigator.openPremium()
}
