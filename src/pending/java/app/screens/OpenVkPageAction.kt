package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.presentation.AppRouter

class OpenVkPageAction(private var r: AppRouter) : () -> Unit {
	override fun invoke() {
		// Context from the router resolves the link string and starts the view intent.
		val activity: Context = r.defaultRole
		activity.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(activity.getString(R.string.vk_page_link))
			)
		)
	}
}
