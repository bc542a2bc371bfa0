// Stand-in for the card payment SDK's Money (not served): an amount in coins (hundredths of the currency unit).
package ru.tinkoff.acquiring.sdk.utils

class Money private constructor(val coins: Long) {
    companion object {
        fun ofCoins(coins: Long) = Money(coins)
    }
}
