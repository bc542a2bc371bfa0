// Stand-in for the card payment SDK's PaymentActivity (not served): the payment screen, which closes cancelled.
package ru.tinkoff.acquiring.sdk.ui.activities

class PaymentActivity : oq.c_2()
