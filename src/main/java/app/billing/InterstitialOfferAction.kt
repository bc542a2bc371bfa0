/*
 * When invoked, shows a premium offer dialog through the presenter's navigator. The dialog has a
 * localized title, an HTML-parsed message, a premium button wired to PremiumCloseAction and a
 * close button, and it picks one of three animations at random on each call.
 */
package app.billing

import app.coach2.AppPresenter
import app.dialog.DialogData
import app.timeutil.parseHtml
import ru.mellerex.fat.burner.R

class InterstitialOfferAction(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        presenter.navigator.apply {
            val context = presenter.context
            // Inside apply, this is the navigator, so PremiumCloseAction receives the navigator
            // itself.
            setDialog(
                DialogData(
                    title = context.getString(R.string.interstitial_offer_title),
                    message = context.getString(R.string.interstitial_offer_message)
                        .parseHtml(),
                    doneLabel = context.getString(R.string.to_premium),
                    doneAction = PremiumCloseAction(this),
                    cancelLabel = context.getString(R.string.close_label),
                    imageId = R.drawable.ic_emoji_people_black_24dp,
                    cancelIconId = R.drawable.ic_close_black_24dp,
                    lottieId = listOf(R.raw.bb_dancer, R.raw.heart, R.raw.bear_like).random()
                )
            )
        }
    }
}
