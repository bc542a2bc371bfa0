/*
 * Returns a lambda that, when a view host exists, opens a share chooser with localized title and
 * text.
 */
package app.content

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.R

fun AppPresenter.shareApp(): () -> Unit = {
    val host = viewHost
    if (host != null) {
        val ctx = host.activity
        host.startShareChooser(
            ctx.getString(R.string.share_app_title),
            ctx.getString(R.string.share_app_text),
            false)
    }
}
