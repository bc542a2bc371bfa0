/*
 * Opens the support_site string as a URI in an ACTION_VIEW intent, started from the router's
 * activity.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import app.coach2.ActivityRouter
import app.coach2.defaultRole
import kotlin.jvm.functions.Function0
import ru.mellerex.fat.burner.R

internal class OpenSiteContactsAction(private val router: ActivityRouter) : () -> Unit
{

  override fun invoke()
  {
    val navigator = defaultRole
    val navigatorActivity = router.activity
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navigatorActivity.getString(R.string.support_site)))
    // If no installed app can handle the URI, startActivity throws ActivityNotFoundException, and
    // nothing here catches it.
    navigatorActivity.startActivity(intent)
  }
}
