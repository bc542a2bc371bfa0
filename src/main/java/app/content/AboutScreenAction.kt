/*
 * Returns a lambda that reports the about screen, then navigates to AboutSection.
 */
package app.content

import app.billing.NavigationDecorator
import app.coach2.AppPresenter
import app.screens.AboutSection

fun AppPresenter.onAbout(): () -> Unit = {
    onNotificationAction("screen", "screen_about")
    NavigationDecorator.navigateTo(navigator, AboutSection())
}
