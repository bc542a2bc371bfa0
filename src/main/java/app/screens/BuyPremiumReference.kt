/*
 * Opens the Tinkoff acquiring payment screen when invoked. It reads the terminal and public keys
 * from string resources and passes them to dq.a_2. It then builds PaymentOptions through
 * PaymentOptionsConfigurator and launches PaymentActivity for a result. Nothing happens unless the
 * presenter has an attached activity and a user with a uid.
 */
package app.screens

import app.billing.ContextHolder
import app.billing.PaymentOptionsConfigurator
import ru.mellerex.fat.burner.R
import ru.tinkoff.acquiring.sdk.models.DefaultState
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity

class BuyPremiumReference(val receiver: ContextHolder) : Function0<Unit> {
    override fun invoke() {
        val presenter = receiver.presenter
        // The payment screen needs an attached activity and the account data
        if (presenter.viewHost?.activity != null && presenter.stateHolder.getUser()?.uid != null) {
            receiver.contextWrapper
            val terminalKey = receiver.contextWrapper.getString(R.string.tinkoff_terminal_key)
            val publicKey = receiver.contextWrapper.getString(R.string.tinkoff_public_key)
            dq.a_2(terminalKey, publicKey)
            val activity = receiver.presenter.viewHost?.activity!!
            val options = PaymentOptions().setOptions(PaymentOptionsConfigurator(receiver))
            val state = DefaultState
            options.asdkState = state
            options.setTerminalParams(terminalKey, publicKey)
            // The activity's onActivityResult must check request code 777 to receive the payment
            // outcome.
            activity.startActivityForResult(
                oq.c_2.a_2.a(activity, options, PaymentActivity::class.java),
                777
            )
        }
    }

}
