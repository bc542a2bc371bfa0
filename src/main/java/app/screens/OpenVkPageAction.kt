/*
 * Callback that loads a link string through the router's activity and starts an ACTION_VIEW intent
 * on it from that activity.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.mellerex.fat.burner.R
import app.coach2.ActivityRouter

class OpenVkPageAction(private var r: ActivityRouter) : () -> Unit {
	override fun invoke() {
		val activity: Context = r.activity
		activity.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(activity.getString(R.string.vk_page_link))
			)
		)
	}
}
