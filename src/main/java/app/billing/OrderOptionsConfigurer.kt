/*
 * Fills the acquiring SDK's order options for a one-time premium purchase. The order id is the
 * current user's uid, the amount is fixed, and the title and description are localized.
 */
package app.billing

import ru.mellerex.fat.burner.R
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptionsConfigurer(val outer: ContextHolder) : (OrderOptions) -> Unit {
    override fun invoke(options: OrderOptions) {
        options.apply {
            // Throws if no user is stored.
            orderId =
                outer.presenter.stateHolder.getUser()!!.uid
            // 100 × 990 gives 99,000 coins, which is 990.00 in the main currency unit.
            amount = Money.ofCoins(coins = 100 * 990L)
            isRecurrentPayment = false
            title = outer.contextWrapper.getString(R.string.premium_acquiring_title)
            description = outer.contextWrapper.getString(R.string.premium_acquiring_desc)
        }
    }
}
