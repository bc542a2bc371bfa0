package app.coach2

import app.billing.NavigationDecorator

/**
 * Starts the onboarding pages, which the navigator's refresh counter steps through.
 */
class OnboardSteps(private val navigator: NavigationDecorator) {
    fun start() {
        navigator.lastRefresh = 0
        navigator.refreshCounter.value = 0
    }
}
