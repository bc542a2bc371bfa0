/*
 * Declares the operations the presenter calls on the data side: reading and writing actions and
 * schedule items, profile, date range, refresh and sign-out. Its ViewListener carries results and
 * loading, empty, error and completion signals back.
 */
package app.coach

import app.sync.JournalPagingSource
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.ActionsFilter
import ru.mellerex.fat.burner.domain.entities.DateRange
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.User

interface ScheduleView {

    fun showState(data: GoogleSignInData?)

    fun showDateRange(dateRange: DateRange)

    /**
     * The only member here that returns a value: a JournalPagingSource built for the given filter.
     */
    fun getActions(filter: ActionsFilter): JournalPagingSource

    fun addAction(editingAction: Action)

    fun updateAction(editingAction: Action)

    fun removeScheduleItem(scheduleItem: ScheduleItem)

    fun addScheduleItem(scheduleItem: ScheduleItem)

    fun updateScheduleItem(scheduleItem: ScheduleItem)

    fun showProfile(profile: Profile)

    fun refresh()

    fun onSignedOut()

    fun deleteAction(action: Action)

    /**
     * SchedulePresenter extends this, so its implementation receives these callbacks.
     */
    interface ViewListener {

        fun onErrorReceived(outcome: AuthOutcome)

        fun onActionsLoaded(actions: List<Action>)

        fun onUserLoaded(user: User?)

        fun onSchedulesLoaded(schedules: List<ScheduleItem>)

        fun onScheduleLoaded(schedule: List<Action>)

        fun onProfileLoaded(profile: Profile)

        fun onCompleted()

        fun onActionsFiltered(actions: List<Action>)

        fun onUserUpdated(user: User?)

        fun onLoading()

        fun onError()

        fun onEmpty()

    }
}
