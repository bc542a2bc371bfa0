/*
 * A function object whose invocation opens the premium screen.
 */
package app.billing

class PremiumCloseAction(val navigation: NavigationDecorator) : () -> Unit {
    override fun invoke() {
        navigation.openPremium()
    }
}
