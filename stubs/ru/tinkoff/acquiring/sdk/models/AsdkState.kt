// Stand-in for the card payment SDK's screen states (not served): the payment screen opens in its default state.
package ru.tinkoff.acquiring.sdk.models

sealed class AsdkState

object DefaultState : AsdkState()
