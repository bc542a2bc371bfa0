/*
 * Reacts to an app-update lookup result by its availability value: an update in progress goes to
 * the update manager with the activity, an available update completes the "info_update" schedule
 * item, and anything else refreshes the info timestamp.
 */
package app.billing

import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.install.model.UpdateAvailability

internal class AppUpdateResultHandler(
    private val decorator: GooglePlayDecorator
) : (a_2) -> Unit {

    override fun invoke(appUpdateInfo: a_2) {
        val newVersionListItem = decorator.presenter.stateHolder.getSchedule().firstOrNull { it.type == "info_update" }

        when (appUpdateInfo.a) {
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // Skipped when no activity is attached.
                decorator.activity?.let {
                    decorator.appUpdateManager.a(appUpdateInfo, it)
                }
            }

            UpdateAvailability.UPDATE_AVAILABLE -> {
                newVersionListItem?.let { decorator.presenter.presenter.completeScheduleItem(it) }
            }

            else -> {
                decorator.updateInfoTimestamp()
            }
        }
    }
}
