/*
 * Starts a view intent for the chat link stored as a string resource, using the router's activity
 * as context.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import app.coach2.ActivityRouter
import ru.mellerex.fat.burner.R

class OpenVkChatAction(private val router: ActivityRouter) : () -> Unit {

    override fun invoke() {
        val context = router.activity
        val uri = Uri.parse(context.getString(R.string.vk_page_chat))
        context.startActivity(Intent("android.intent.action.VIEW", uri))
    }
}
