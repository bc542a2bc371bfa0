// Stand-in for the card payment SDK's OrderOptions (not served): what is being paid for.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    lateinit var orderId: String
    lateinit var amount: Money
    var isRecurrentPayment = false
    var title: String? = null
    var description: String? = null
}
