/*
 * Fills the payment options with order options from an OrderOptionsConfigurer built on
 * contextHolder and with feature flags from FeaturesOptionsConfigurator.
 */
package app.billing

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class PaymentOptionsConfigurator(private val contextHolder: ContextHolder) : Function1<PaymentOptions, Unit> {
    override fun invoke(paymentOptions: PaymentOptions) {
        paymentOptions.apply {
            orderOptions(OrderOptionsConfigurer(contextHolder))
            featuresOptions(FeaturesOptionsConfigurator)
        }
    }
}
