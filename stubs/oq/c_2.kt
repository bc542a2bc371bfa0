// Stand-in for the card payment SDK's BaseAcquiringActivity, shrunk (a_2.a = createIntent): closes at once, RESULT_CANCELED.
package oq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

abstract class c_2 : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    object a_2 {
        fun a(context: Context, options: PaymentOptions, cls: Class<*>): Intent =
            Intent(context, cls).putExtra("extra_order_id", options.order.orderId)
    }
}
