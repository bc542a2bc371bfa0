/*
 * Builds a list of coach tasks from a profile's course settings, its passive slots, recorded
 * actions and schedule items. Implementers supply all the data through the properties.
 * getTaskPairs is the entry point. It calls getPassivePeriods and findPassiveSlot to locate
 * passive windows, adjustDate to push recurring alarms out of them, and createTask to turn each
 * type string into a styled Task. findPassiveSlot underlies the other lookups and reads profile,
 * calendar and actions on every call. Lateness and visibility are judged against one "now" taken
 * at the start of getTaskPairs and a horizon 24 hours later.
 */
package app.billing

import android.content.Context
import app.coach.CoachMode
import app.coach2.defaultRole
import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action
import ru.mellerex.fat.burner.domain.entities.PassiveParams
import ru.mellerex.fat.burner.domain.entities.Profile
import ru.mellerex.fat.burner.domain.entities.ScheduleItem
import ru.mellerex.fat.burner.domain.entities.Task
import ru.mellerex.fat.burner.domain.entities.TaskPlan
import ru.mellerex.fat.burner.domain.entities.Timeslot
import app.timeutil.findSlotWindow
import app.timeutil.formatCoachTime
import app.timeutil.startOfTomorrow

interface ScheduleSource {
    val scheduleItems: List<ScheduleItem>
    /**
     * In getTaskPairs a null level builds nothing, a level above 5 locks the list, and levels 1 to
     * 5 pick the study colour and label in createTask.
     */
    val studyLevel: Int?
    val profile: Profile
    /**
     * Formats every clock time that createTask puts into a task's status text.
     */
    val dateFormat: DateFormat
    val calendar: GregorianCalendar
    val context: Context
    /**
     * Only actions whose params are PassiveParams matter here; findPassiveSlot uses them to hide a
     * slot.
     */
    val actions: List<Action>

    // Moves the time past a passive slot that covers it, lies just before it or starts within beforeLimit after it
    fun adjustDate(next: Date, date: Date, afterOffset: Long, beforeLimit: Long = 0L): Date {
        // The three probes run in order and the first hit wins; each hit returns the slot end plus
        // afterOffset, and only when that end is after date. Example: slot 13:00–14:00, next
        // 14:10, afterOffset 15 min. The first probe misses because the end is exclusive, the
        // second probes 13:55 and hits, so the result is 14:15.
        val delayedPassive = findPassiveSlot(next, null)?.takeIf { it.second.after(date) }
        if (delayedPassive != null) return Date(delayedPassive.second.time + afterOffset)

        val delayedPassiveBack = findPassiveSlot(Date(next.time - afterOffset), null)?.takeIf { it.second.after(date) }
        if (delayedPassiveBack != null) return Date(delayedPassiveBack.second.time + afterOffset)

        val delayedPassiveNext = findPassiveSlot(Date(next.time + beforeLimit), null)?.takeIf { it.second.after(date) }
        return if (delayedPassiveNext != null) Date(delayedPassiveNext.second.time + afterOffset) else next
    }

    fun findPassiveSlot(date: Date, agendas: List<Timeslot>?): Pair<Date, Date>? {
        // Only an explicit false stops the lookup. With no course, passiveOn is null, so the
        // search goes on with agendas, and the course slots would be null.
        if (profile.course?.passiveOn == false) return null

        // getPassivePeriods and getTaskPairs always pass null, so they always use the course's own
        // slots.
        val fullDay = agendas ?: profile.course?.passiveSlots

        val pairs = mutableListOf<Pair<Date, Date>>()
        val dates = mutableListOf<Pair<Date, Date>>()

        fullDay?.forEach { item ->
            val pair = calendar.findSlotWindow(item, date)
            if (pair != null) pairs.add(pair)
            // Windows are also built for the previous day (86400000 ms is 24 hours), so a slot
            // that opened yesterday and runs past midnight is still found.
            val pair2 = calendar.findSlotWindow(item, Date(date.time - 86400000L))
            if (pair2 != null) dates.add(pair2)
        }

        // Only the first slot covering the date counts; it is dropped when an action already marks it
        val slot = (pairs + dates).find {
            // The window is half-open: start inclusive, end exclusive. A date equal to the slot
            // end is not covered, which lets getPassivePeriods jump to an end without finding the
            // same slot again.
            val isLeft = !date.before(it.first)
            val isRight = date.before(it.second)
            isLeft && isRight
        } ?: return null

        // A match needs both bounds equal to the millisecond, so an action with a missing bound
        // never hides a slot.
        return if (actions.none { action -> (action.params as? PassiveParams)?.run {
                leftTime?.toDate()?.time == slot.first.time && rightTime?.toDate()?.time == slot.second.time
            } == true }) slot else null
    }

    /**
     * The type string picks the glyph, colour and label; time, baseTime, endTime and priority
     * matter only to some branches. Lateness means time is before baseTime, or before the current
     * time when baseTime is null. An unknown type falls through to the error label.
     */
    fun createTask(type: String, time: Date? = null, baseTime: Date? = null, endTime: Date? = null, priority: Int? = null): Task {
        val defColor = R.color.gray
        val lateColor = R.color.typeLate
        val earlyColor = R.color.typeEarly
        val mealColor = R.color.typeMeal
        val waterColor = R.color.typeWater
        val sleepColor = R.color.typeSleep
        val startColor = R.color.typeStartCourse
        val endColor = R.color.typeEndCourse
        val reviewColor = R.color.typeReview
        val premiumColor = R.color.typePremium
        val calcColor = R.color.typeCalc
        val measureColor = R.color.typeMeasure
        val studyColor = R.color.typeStudy0
        val studyColorLong = R.color.typeStudy1
        val studyColorHard = R.color.typeStudy2
        val studyColorVeryHard = R.color.typeStudy3
        val studyColorFinal = R.color.typeStudy4
        val studyColorExpert = R.color.typeStudy5

        return when (type) {
            "info_sync" -> Task(type, "\ue2c3", startColor, R.string.coach_sync_label)
            "info_help" -> Task(type, "\ue887", reviewColor, R.string.coach_help_label)
            "info_premium" -> Task(type, "\uea1d", premiumColor, R.string.coach_premium_label)
            "info_update" -> Task(type, "\ue62a", startColor, R.string.coach_update_label)
            "info_review" -> Task(type, "\ue885", reviewColor, R.string.coach_review_label)
            "calc" -> Task(type, "\uea5f", calcColor, R.string.coach_calc_label)
            "mentor" -> {
                // A null time is never late.
                val isLate = time != null && time.before(baseTime ?: Date())
                val labelRes: Int
                val labelColor: Int
                // The mentor styling follows the course level, whereas the study branch below
                // follows studyLevel.
                when (profile.course?.level) {
                    1 -> { labelColor = studyColorLong; labelRes = R.string.coach_mentor_label_1 }
                    2 -> { labelColor = studyColorHard; labelRes = R.string.coach_mentor_label_2 }
                    3 -> { labelColor = studyColorVeryHard; labelRes = R.string.coach_mentor_label_3 }
                    4 -> { labelColor = studyColorFinal; labelRes = R.string.coach_mentor_label_4 }
                    5 -> { labelColor = studyColorExpert; labelRes = R.string.coach_mentor_label_5 }
                    else -> { labelColor = studyColor; labelRes = R.string.coach_mentor_label_0 }
                }
                // A late mentor task shows its level colour and no status. An upcoming one shows
                // the early colour and its formatted time.
                val color = if (isLate) labelColor else earlyColor
                val icon = "\ue87c"
                val label = labelRes
                val status = if (isLate || time == null) null else dateFormat.format(time)
                val pri = priority ?: 0

                Task(
                    type    = type,
                    date    = time,
                    colorId   = color,
                    symbol    = icon,
                    labelId   = label,
                    status  = status,
                    count = pri
                )
            }
            "ad" -> {
                val isLate = time != null && time.before(baseTime ?: Date())
                val color = if (isLate) premiumColor else earlyColor
                // The first matching case wins: no time, then late, then tomorrow or later (by the
                // calendar's start of tomorrow), else the plain time.
                val status = when {
                    time == null -> null
                    isLate -> context.getString(R.string.coach_ad_status)
                    !time.before(calendar.startOfTomorrow()) ->
                        context.getString(R.string.coach_task_tomorrow_in, dateFormat.format(time))
                    else -> dateFormat.format(time)
                }

                Task(
                    type    = type,
                    date    = time,
                    colorId   = color,
                    symbol    = "\uea1d",
                    labelId   = R.string.coach_ad_label,
                    status  = status,
                )
            }
            "passive" -> {
                val isLate = time != null && time.before(baseTime ?: Date())
                val intervalRes = if (!isLate) {
                    R.string.coach_passive_label
                } else R.string.coach_passive_label_late

                val label = intervalRes
                val status = when {
                    // The status needs both bounds. The tomorrow variant is chosen by the start
                    // time alone.
                    time == null || endTime == null -> null
                    !time.before(calendar.startOfTomorrow()) ->
                        context.getString(R.string.coach_time_from_to_tomorrow, dateFormat.format(time), dateFormat.format(endTime))
                    else ->
                        context.getString(R.string.coach_time_from_to, dateFormat.format(time), dateFormat.format(endTime))
                }

                Task(
                    type      = type,
                    date      = time,
                    secondaryDate  = endTime,
                    colorId     = sleepColor,
                    symbol      = "\ue53a",
                    labelId     = label,
                    status    = status,
                    weighty = true
                )
            }
            "meal", "water", "meal_soon" -> {
                val isLate    = time != null && time.before(baseTime ?: Date())
                // meal_soon shares the meal glyph and labels, because only "water" is singled out.
                val aLabels = if (type == "water") {
                    Triple("\ue544", waterColor, if (isLate) R.string.coach_water_label_late else R.string.coach_water_label)
                } else {
                    Triple("\ue56c", mealColor, if (isLate) R.string.coach_meal_label_late else R.string.coach_meal_label)
                }

                val icon  = aLabels.first
                // Lateness overrides the type colour with the late colour, while the label
                // switches to its late variant.
                val color = if (isLate) lateColor else aLabels.second
                val label = aLabels.third

                // Example: baseTime 12:10 and time 12:00 give 600000 ms, which is over 300000 ms
                // (5 minutes), so formatCoachTime receives 600 seconds. A time of 12:07 gives
                // 180000 ms and shows the plain time instead.
                val delta    = (baseTime?.time ?: 0L) - (time?.time ?: 0L)

                val status   = when {
                    time == null || baseTime == null -> null
                    isLate && delta > 300000L -> formatCoachTime(context, delta / 1000L, true, false)
                    !time.before(calendar.startOfTomorrow()) -> context.getString(R.string.coach_task_tomorrow_in, dateFormat.format(time))
                    else -> dateFormat.format(time)
                }
                val pri = priority ?: 0

                Task(
                    type    = type,
                    date    = time,
                    secondaryDate = endTime,
                    colorId   = color,
                    symbol    = icon,
                    labelId   = label,
                    status  = status,
                    count = pri
                )
            }
            "measure" -> {
                val isLate = time != null && time.before(baseTime ?: Date())
                val delta = (baseTime?.time ?: 0L) - (time?.time ?: 0L)

                val label    = R.string.coach_measure_label

                // A measurement up to 5 minutes overdue still shows its time; after that it shows
                // the fixed late text.
                val status   = when {
                    time == null || baseTime == null -> null
                    isLate && delta > 300000L -> context.getString(
                        R.string.coach_measure_label_late
                    )
                    !time.before(calendar.startOfTomorrow()) -> context.getString(R.string.coach_task_tomorrow_in, dateFormat.format(time))
                    else -> dateFormat.format(time)
                }
                val icon  = "\ue41c"
                val color = measureColor
                val pri = priority ?: 0

                Task(
                    type    = type,
                    date    = time,
                    colorId   = color,
                    symbol    = icon,
                    labelId   = label,
                    status  = status,
                    count = pri
                )
            }
            "study" -> {
                val level = studyLevel
                // Every level shares one glyph; only the colour and label change. Levels outside 1
                // to 5, or null, use the base study styling.
                val pair: Pair<String, Int> = when(level) {
                    1 -> Pair("\ue80c", studyColorLong)
                    2 -> Pair("\ue80c", studyColorHard)
                    3 -> Pair("\ue80c", studyColorVeryHard)
                    4 -> Pair("\ue80c", studyColorFinal)
                    5 -> Pair("\ue80c", studyColorExpert)
                    else -> Pair("\ue80c", studyColor)
                }

                val label = when(level) {
                    1 -> R.string.coach_study_label_1
                    2 -> R.string.coach_study_label_2
                    3 -> R.string.coach_study_label_3
                    4 -> R.string.coach_study_label_4
                    5 -> R.string.coach_study_label_5
                    else -> R.string.coach_study_label_0
                }
                Task(type, symbol = pair.first, colorId = pair.second, labelId = label)
            }
            "course_start_first" -> Task(type, "\ue87c", startColor, R.string.coach_start_first_label, weighty = true)
            "course_start" -> Task(type, "\ue87c", startColor, R.string.coach_start_label, weighty = true)
            "course_finish" -> {
                // Any non-null baseTime selects the finish status regardless of time; getTaskPairs
                // passes baseTime only when the finish time has already passed.
                val status = when {
                    time == null -> null
                    baseTime != null -> context.getString(R.string.coach_finish_status)
                    !time.before(calendar.startOfTomorrow()) -> context.getString(R.string.coach_task_tomorrow_in, dateFormat.format(time))
                    else -> dateFormat.format(time)
                }

                Task(type, "\ue7e9", endColor, R.string.coach_finish_label, time, status = status)
            }
            "sleep" -> Task(type, "\ue53a", sleepColor, R.string.coach_sleep_label, time)
            else ->  Task(type, "\ue887", defColor, R.string.coach_error_label)
        }
    }

    /**
     * Probes hourly from today up to and including endDate. A slot that starts before endDate is
     * recorded, and the probe jumps to its end. Example: today 10:00 and slot 11:30–13:00. The
     * probes at 10:00 and 11:00 miss, 12:00 hits, the point becomes 13:00, and the next probe is
     * 14:00.
     */
    fun getPassivePeriods(today: Date, endDate: Date): List<Pair<Date, Date>> {
        val pairs = mutableListOf<Pair<Date, Date>>()

        // Starting one hour back makes the first probe land exactly on today.
        var point = Date(today.time - 3600000L)

        do {
            point = Date(point.time + 3600000L)

            val slot = findPassiveSlot(point, null)
            if (slot != null && slot.first.before(endDate)) {
                pairs.add(slot)
                point = slot.second
            }
        } while (!point.after(endDate))

        // distinct drops any pair recorded more than once, keeping the first-found order.
        return pairs.distinct()
    }

    /**
     * Returns the dated tasks, sorted, together with the undated ones, or null when there is
     * nothing to show. When fullDay is false, each recurring plan is cut short after its first
     * overdue task.
     */
    fun getTaskPairs(fullDay: Boolean): Pair<List<Task>, List<Task>>? {
        val week = mutableListOf<Task>()
        val dateStart = Date()
        // The horizon lies 24 hours ahead and may shrink to the course finish time below.
        var today = Date(dateStart.time + 86400000L)
        // When set, this single task replaces the whole dated list in the result.
        var scheme: Task? = null

        val studyLevel = this.studyLevel
        val isLock = (studyLevel ?: 0) > 5
        if (studyLevel != null) {
            // course
            if (profile.course == null) {
                // With no previous course recorded, the first-start variant is used.
                val first = profile.courseLast == null
                week.add(createTask(if (first) "course_start_first" else "course_start"))
            }
            else profile.course?.run {
                if (defaultRole == CoachMode.MENTOR) {
                    val finishTime = this.finishTime.toDate()
                    when {
                        // A finish that has passed becomes the scheme, with baseTime so it shows
                        // the finish status. A finish inside the horizon is listed, and the
                        // horizon is cut to it.
                        !finishTime.after(dateStart) -> scheme = createTask("course_finish", finishTime, dateStart)
                        !finishTime.after(today) -> {
                            week.add(createTask("course_finish", finishTime))
                            today = finishTime
                        }
                    }
                }

                val sleepStart = this.sleepStart?.toDate()
                val sleepEnd = this.sleepEnd?.toDate()
                // A sleep start overrides any finish scheme set above.
                if (sleepStart != null) {
                    scheme = createTask("sleep", sleepStart, sleepEnd)
                }

                // This check runs once, so a passive slot that becomes the scheme below still lets
                // the recurring plans run.
                if (scheme == null) {
                    if (this.passiveOn) {
                        val pairs = getPassivePeriods(dateStart, today)
                        pairs.forEach {
                            val slot = createTask("passive", it.first, dateStart, it.second)
                            // A slot that has already started becomes the scheme; if several have,
                            // the last one wins.
                            if (it.first.after(dateStart)) week.add(slot) else scheme = slot
                        }
                    }

                    val active = listOf(
                        TaskPlan("measure", measuresOn, measuresAlarm, measuresInterval, measuresAfterSleep, 0L),
                        TaskPlan("water", waterOn, waterAlarm, waterInterval, waterAfterSleep, 0L),
                        TaskPlan("meal", mealOn, mealAlarm, mealInterval, mealAfterSleep, mealBeforeSleep)
                    ) + when (defaultRole) {
                        // Only the mentor role adds a fourth plan, and it has no before-passive
                        // limit.
                        CoachMode.MENTOR -> listOf(TaskPlan("mentor", mentorOn, mentorAlarm, mentorInterval, 0L, 0L))
                        CoachMode.TRACKER, CoachMode.REMINDER -> listOf()
                    }

                    active.filter { it.isActive }.forEach { item  ->
                        val type = item.taskType
                        // Intervals and passive offsets are stored in seconds and converted to
                        // milliseconds.
                        val taskPeriod = item.interval * 1000L

                        val afterParam = (item.afterPassive * 1000L)
                        val beforeParam = (item.beforePassive * 1000L)

                        val delayedBefore = item.alarm.toDate()

                        var next = delayedBefore
                        val nextPeriod = item.interval * 1000L

                        // Step forward to the last alarm that is still before now
                        if (next.before(dateStart)) {
                            // Example: alarm 08:00, interval 3 hours, now 15:30. The alarm
                            // advances to 11:00 and then 14:00; 17:00 is not before now, so the
                            // series starts at 14:00.
                            while (Date(next.time + nextPeriod).before(dateStart)) {
                                next = Date(next.time + nextPeriod)
                            }
                        }

                        val doneHoursTo = mutableListOf<Task>()
                        // The offset becomes each task's priority count, numbering the plan's
                        // tasks in time order.
                        var offset = 0

                        while (next.before(today)) {
                            val adjusted = adjustDate(next, dateStart, afterParam, beforeParam)

                            // An adjustment can push past the horizon. Then no task is made, and
                            // the next alarm is counted from the unadjusted time.
                            val delayedPassive: Date? = if (adjusted.before(today)) adjusted else null

                            if (delayedPassive != null) {
                                var point = createTask(type, delayedPassive, dateStart, null, offset)
                                if (type == "meal") {
                                    val course = profile.course
                                    if (course != null) {
                                        // -1 marks a meal right after a passive slot, 1 a meal right before one
                                        val findBefore = findPassiveSlot(Date(delayedPassive.time - (course.mealAfterSleep + course.mealInterval) * 1000L), null)
                                        if (findBefore != null) point = point.copy(position = -1)
                                        else {
                                            val findAfter = findPassiveSlot(Date((course.mealBeforeSleep + course.mealInterval) * 1000L + delayedPassive.time), null)
                                            if (findAfter != null) point = point.copy(position = 1)
                                        }

                                        // The meal_soon reminder sits mealSoonOffset seconds
                                        // before the meal and is skipped when that moment falls in
                                        // a passive slot. It is added before the meal, so it comes
                                        // first.
                                        val dateSoon = Date(delayedPassive.time - course.mealSoonOffset * 1000L)
                                        val findDelayed = findPassiveSlot(dateSoon, null)
                                        if (findDelayed == null) {
                                            doneHoursTo.add(createTask("meal_soon", dateSoon, dateStart, delayedPassive, offset))
                                        }
                                    }
                                }

                                doneHoursTo.add(point)
                                offset++
                                next = delayedPassive
                            }

                            // After a task is made, the series continues from the adjusted time,
                            // so one shift moves every later alarm of the same plan.
                            next = Date(next.time + taskPeriod)
                        }

                        var first = false

                        // distinct relies on Task equality. When fullDay is false, adding stops
                        // right after the first task of the plan's own type dated before now. For
                        // example, meals at 14:00 (overdue), 17:00 and 20:00 yield only the 14:00
                        // meal and its preceding meal_soon.
                        doneHoursTo.distinct().forEach {
                            if (first) return@forEach
                            week.add(it)

                            if (!fullDay && it.type == item.taskType) {
                                if (it.date?.before(dateStart) == true) {
                                    first = true
                                }
                            }
                        }
                    }
                }
            }
            // info
            if (defaultRole == CoachMode.MENTOR && !isLock && (profile.course != null || studyLevel > 0)) {
                week.add(createTask("study"))
            }
            scheduleItems.filter { when {
                it.type == null -> false
                // info_update items appear only once their alarm time has passed, ignoring start
                // and end. Other items appear unless they ended before now or start after the
                // horizon; missing times count as open.
                it.type == "info_update" -> it.alarmTime?.toDate()?.before(dateStart) == true
                it.endTime?.toDate()?.before(dateStart) == true -> false
                it.startTime?.toDate()?.after(today) == true -> false
                else                                              -> true
            } }
            .forEach {
                // The filter has already removed null types, so the assertion holds.
                week.add(createTask(it.type!!))
            }
        }

        // The result is null only when nothing was built and the list is not locked; a locked,
        // empty result is two empty lists.
        return if (week.isEmpty() && scheme == null && !isLock) null else {
            val current = scheme
            // A scheme replaces the dated list, but the undated tasks are still returned as the
            // second element.
            val active = if (current != null) listOf(current)
            else week.filter { it.date != null }
                .sortedWith { p0, p1 -> compareValues(p0.date, p1.date) }

            val passive = week.filter { it.date == null }
            Pair(active, passive)
        }
    }
}
