// Stand-in for the card payment SDK's PaymentOptions (not served): order, features, state and terminal keys of a payment.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.AsdkState
import ru.tinkoff.acquiring.sdk.models.DefaultState
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

class PaymentOptions {
    val order = OrderOptions()
    val features = FeaturesOptions()
    var asdkState: AsdkState = DefaultState
    var terminalKey: String? = null
        private set
    var publicKey: String? = null
        private set

    fun setOptions(options: PaymentOptions.() -> Unit) = apply(options)

    fun orderOptions(options: OrderOptions.() -> Unit) = order.options()

    fun featuresOptions(options: FeaturesOptions.() -> Unit) = features.options()

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }
}
