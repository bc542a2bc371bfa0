/*
 * Relays in two directions: command methods forward to the view field, and ViewListener callbacks
 * forward to the attached listener. Where the listener expects an ArrayList, the callback copies
 * the incoming list into one. Both fields are nullable and start as null, so calls do nothing
 * until view is assigned and attachListener has run. Two commands stamp items with Timestamp.now()
 * before handing them on.
 */
package app.coach

import com.google.firebase.Timestamp

import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.DateRange
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.User

class SchedulePresenterImpl : SchedulePresenter, ScheduleView.ViewListener {

    /**
     * Assigned from outside; nothing in this class sets it.
     */
    var view: ScheduleView? = null
    var listener: SchedulePresenter.PresenterListener? = null

    override fun start() {
        view?.refresh()
    }

    /**
     * The new ArrayList gives the listener a list separate from the one the view passed in.
     */
    override fun onScheduleLoaded(schedule: List<Action>) {
        listener?.showSchedule(ArrayList(schedule))
    }

    override fun setProfile(profile: Profile) {
        view?.showProfile(profile)
    }

    override fun addAction(editingAction: Action) {
        view?.addAction(editingAction)
    }

    override fun editAction(action: Action) {
        view?.updateAction(action)
    }

    override fun removeAction(action: Action) {
        view?.deleteAction(action)
    }

    override fun setDateRange(rangeType: DateRange) {
        view?.showDateRange(rangeType)
    }

    override fun onUserLoaded(user: User?) {
        listener?.showUser(user)
    }

    override fun onProfileLoaded(profile: Profile) {
        listener?.showProfile(profile)
    }

    override fun onSchedulesLoaded(schedules: List<ScheduleItem>) {
        listener?.showHistory(ArrayList(schedules))
    }

    override fun onUserUpdated(user: User?) {
        listener?.showUserUpdated(user)
    }

    /**
     * The full action list goes to showDays, while onActionsFiltered below passes its list to
     * showActions without copying.
     */
    override fun onActionsLoaded(actions: List<Action>) {
        listener?.showDays(ArrayList(actions))
    }

    override fun onActionsFiltered(actions: List<Action>) {
        listener?.showActions(actions)
    }

    override fun deleteScheduleItem(scheduleItem: ScheduleItem) {
        view?.removeScheduleItem(scheduleItem)
    }

    /**
     * Completes an item only once. If alarmTime is already set, nothing happens; otherwise a copy
     * with alarmTime set to now is added through addScheduleItem.
     */
    override fun completeScheduleItem(scheduleItem: ScheduleItem) {
        if (scheduleItem.alarmTime == null) view?.addScheduleItem(
            scheduleItem.copy(
                alarmTime = Timestamp.now()
            )
        )
    }

    override fun resetScheduleItem(item: ScheduleItem) {
        // All other fields are kept, and only timestamp moves to the current time.
        view?.updateScheduleItem(item.copy(timestamp = Timestamp.now()))
    }

    override fun signOut() {
        view?.onSignedOut()
    }

    override fun detachListener(listenerImpl: SchedulePresenter.PresenterListener) {
        this.listener = null
    }

    override fun attachListener(listenerImpl: SchedulePresenter.PresenterListener) {
        this.listener = listenerImpl
    }

    override fun setViewState(state: GoogleSignInData?) {
        view?.showState(state)
    }

    override fun rescheduleItem(
        scheduleItem: ScheduleItem,
        scheduledAt: Timestamp
    ) {
        // Clearing alarmTime lets completeScheduleItem act on the rescheduled copy again.
        view?.addScheduleItem(scheduleItem.copy(timestamp = scheduledAt, alarmTime = null))
    }

    override fun onErrorReceived(outcome: AuthOutcome) {
        listener?.showError(outcome)
    }

    override fun onLoading() {
        listener?.showLoading()
    }

    override fun onError() {
        listener?.hideLoading()
    }

    override fun onEmpty() {
        listener?.showEmpty()
    }

    override fun onCompleted() {
        listener?.onSuccess()
    }

}
