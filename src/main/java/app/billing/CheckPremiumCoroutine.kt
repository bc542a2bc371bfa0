/*
 * Fetches purchases through the decorator only when the billing connection comes up.
 */
package app.billing

suspend fun checkPremium(decorator: GooglePlayDecorator) {
    if (decorator.billingUpConnection()) decorator.billingGetPurchases()
}
