/*
 * Declares the contract between the schedule screen and its presenter. Commands about schedule
 * items, actions, profile, date range and sign-out go in, and results come back through a nested
 * listener that the screen attaches and detaches.
 */
package app.coach

import com.google.firebase.Timestamp

import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.DateRange
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.User

/**
 * Extends ScheduleView.ViewListener, so any implementation also receives the data callbacks that
 * it relays onward.
 */
interface SchedulePresenter : ScheduleView.ViewListener {

    fun setViewState(state: GoogleSignInData?)
    fun start()
    fun attachListener(listenerImpl: PresenterListener)
    fun detachListener(listenerImpl: PresenterListener)
    fun setDateRange(rangeType: DateRange)
    fun completeScheduleItem(scheduleItem: ScheduleItem)
    fun rescheduleItem(scheduleItem: ScheduleItem, scheduledAt: Timestamp)
    fun deleteScheduleItem(scheduleItem: ScheduleItem)
    fun setProfile(profile: Profile)
    fun addAction(editingAction: Action)
    fun editAction(action: Action)
    fun removeAction(action: Action)
    fun signOut()
    fun resetScheduleItem(item: ScheduleItem)

    /**
     * Receives the presenter's output, and is registered through attachListener.
     */
    interface PresenterListener {

        fun showError(outcome: AuthOutcome)
        fun showSchedule(list: ArrayList<Action>)
        fun showUser(user: User?)
        fun showHistory(list: ArrayList<ScheduleItem>)
        fun showActions(actions: List<Action>)
        fun showUserUpdated(user: User?)
        fun showProfile(profile: Profile)
        fun showLoading()
        fun showDays(days: ArrayList<Action>)
        fun hideLoading()
        fun showEmpty()
        fun onSuccess()
    }

}
