/*
 * A function object that opens the account-management link from resources with an ACTION_VIEW
 * intent. It does nothing when the decorator has no activity.
 */
package app.billing

import android.content.Intent
import android.net.Uri
import ru.mellerex.fat.burner.R

class GotoAccountPageRef(private val receiver: GooglePlayDecorator) : () -> Unit {
    override fun invoke() {
        receiver.activity?.run {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(receiver.contextWrapper.getString(R.string.google_play_premium_manage_account_link))
                )
            )
        }
    }
}
