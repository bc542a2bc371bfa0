/*
 * Dispatches reminder broadcasts by their action string. The optional "time" and "time2"
 * millisecond extras are parsed before dispatch. Display branches build a NotificationHelper
 * notification with a channel, icon, colour and action buttons. Each button's pending intent
 * carries a numeric code that matches an action string handled in another branch of this same
 * receiver. Response branches cancel the notification they answer and pass a task to
 * ReminderScheduler.loadProfile as its onLoaded callback. Plan, "502" and boot broadcasts make the
 * scheduler reschedule everything.
 */
package ru.mellerex.fat.burner.presentation.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.reminder.ComebackTask
import app.reminder.FetchActionsTask
import app.reminder.MoveTaskReminder
import app.reminder.NotificationHelper
import app.reminder.PassiveConfirmReminder
import app.reminder.ReminderScheduler
import app.reminder.WaterReminder
import app.timeutil.formatCoachTime
import java.util.Date
import ru.mellerex.fat.burner.R

class Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no action is ignored entirely.
        var action  = intent.action ?: return

        // An absent extra reads as 0, and 0 becomes null, so a zero timestamp cannot be told apart
        // from a missing one. Branches that need a time skip posting when the value is null.
        val time = intent.getLongExtra("time", 0).takeIf { it != 0L }
            ?.let { Date(it) }
        val time2 = intent.getLongExtra("time2", 0).takeIf { it != 0L }
            ?.let { Date(it) }

        // Action "1" is handled outside the when. It sleeps 250 ms on the thread running
        // onReceive, then shows message 101. The text is the formatted time, or "Test" when no
        // time was sent.
        if (action == "1") {
            val helper = NotificationHelper(context)
            try {
                Thread.sleep(250)
            } catch (e: InterruptedException) {
                // The interrupt flag is restored so that later code on this thread can still see
                // the interruption.
                Thread.currentThread().interrupt()
            }
            helper.showMessage(101, "Well done", time?.let { helper.timeFormat.format(it) } ?: "Test")
        } else when (action) {
            "102" -> {
                val helper = NotificationHelper(context)
                // Posts a fixed notification on channel_1 with the premium colour, no action
                // buttons and a null builder.
                helper.post(NotificationHelper.NotificationData(102, "ru.mellerex.fat.burner.channel_1", R.drawable.ic_emoji_people_black_24dp, helper.context.getString(R.string.notification_task_ads_title), helper.context.getString(R.string.notification_task_ads_text), NotificationCompat.CATEGORY_EVENT, R.color.typePremium, 1), null)
            }
            "201",
            "202",
            "203",
            "204",
            "205",
            "206" -> {
                // Water reminders need a time, because the text embeds it. Without one, nothing is
                // posted.
                if (time != null) {
                    val helper = NotificationHelper(context)
                    val titles = helper.context.resources.getStringArray(R.array.notification_task_water_titles)
                    val title = titles.random()

                    // Action 205 reuses the same text as 204. Actions 201 and 206 both fall to the
                    // default text.
                    val text = helper.context.getString(when (action) {
                        "202" -> R.string.notification_task_water_text_2
                        "203" -> R.string.notification_task_water_text_3
                        "204" -> R.string.notification_task_water_text_4
                        "205" -> R.string.notification_task_water_text_4
                        else -> R.string.notification_task_water_text
                    }, helper.timeFormat.format(time))

                    // Every water action from 201 to 206 posts under id 201. The 211–213 branch
                    // cancels that same id.
                    val id = 201

                    val data = NotificationHelper.NotificationData(id, "ru.mellerex.fat.burner.channel_2", R.drawable.ic_local_drink_black_24dp, title, text, NotificationCompat.CATEGORY_ALARM, R.color.typeWater, 2)

                    val builder = helper.buildNotification(data)
                    // The codes 211, 212 and 213 are the Done, Move and Skip buttons. They equal
                    // the action strings of the water response branch.
                    builder.addAction(R.drawable.ic_baseline_done_24px, helper.context.getString(R.string.notification_action_done),
                        helper.getReceiverPendingIntent(211))
                    builder.addAction(R.drawable.ic_forward_5_black_24dp, helper.context.getString(R.string.notification_action_move),
                        helper.getReceiverPendingIntent(212))
                    builder.addAction(R.drawable.ic_baseline_arrow_forward_24px, helper.context.getString(R.string.notification_action_skip),
                        helper.getReceiverPendingIntent(213))

                    helper.post(data, builder)
                }
            }
            "211",
            "212",
            "213" -> {
                val scheduler = ReminderScheduler(context)
                // The water notification is cancelled first. The WaterReminder, carrying the
                // tapped action, runs only after the profile loads, wrapped in FetchActionsTask.
                val nm = NotificationManagerCompat.from(scheduler.getNotificationHelper().context)
                nm.cancel(201)

                val task = WaterReminder(scheduler, action)
                scheduler.loadProfile(null, onLoaded = FetchActionsTask(scheduler, task))
            }
            "301",
            "302",
            "303",
            "304" -> {
                if (time != null) {
                    val helper = NotificationHelper(context)
                    // number selects the meal wording: -1 uses the first-meal title and text, and
                    // 1 uses the last-meal ones. Any other value, including a missing extra (0),
                    // uses a random title plus per-action text.
                    val number = intent.getIntExtra("number", 0)

                    val title: String
                    val textRes: Int
                    when (number) {
                        -1 -> {
                            title = helper.context.getString(R.string.notification_task_meal_title_first)
                            textRes = R.string.notification_task_meal_text_first
                        }
                        1 -> {
                            title = helper.context.getString(R.string.notification_task_meal_title_last)
                            textRes = R.string.notification_task_meal_text_last
                        }
                        else -> {
                            val titles = helper.context.resources.getStringArray(R.array.notification_task_meal_titles)
                            title = titles.random()
                            textRes = when (action) {
                                "302" -> R.string.notification_task_meal_text_2
                                "303" -> R.string.notification_task_meal_text_3
                                "304" -> R.string.notification_task_meal_text_4
                                else -> R.string.notification_task_meal_text
                            }
                        }
                    }

                    // The chosen string resource is formatted with the meal time.
                    val text = helper.context.getString(textRes, helper.timeFormat.format(time))

                    val id = 301

                    val data = NotificationHelper.NotificationData(id, "ru.mellerex.fat.burner.channel_3", R.drawable.ic_restaurant_black_24dp, title, text, NotificationCompat.CATEGORY_ALARM, R.color.typeMeal, 2)

                    val builder = helper.buildNotification(data)
                    builder.addAction(R.drawable.ic_baseline_done_24px, helper.context.getString(R.string.notification_action_done),
                        helper.getReceiverPendingIntent(321))
                    builder.addAction(R.drawable.ic_forward_5_black_24dp, helper.context.getString(R.string.notification_action_move),
                        helper.getReceiverPendingIntent(322))
                    // The Skip button appears only for nonzero numbers. For example, number -1 or
                    // 1 shows Done, Move and Skip, while number 0 shows only Done and Move.
                    if (number != 0)  {
                        builder.addAction(R.drawable.ic_baseline_arrow_forward_24px, helper.context.getString(R.string.notification_action_skip),
                            helper.getReceiverPendingIntent(323))
                    }

                    helper.post(data, builder)
                }
            }
            "311",
            "312",
            "313",
            "314" -> {
                // The "soon" reminder needs both times, because its text uses the gap between
                // them.
                if (time != null && time2 != null) {
                    val helper = NotificationHelper(context)

                    val titles = helper.context.resources.getStringArray(R.array.notification_task_meal_soon_titles)
                    val title = titles.random()

                    val textRes = when (action) {
                        "312" -> R.string.notification_task_meal_soon_text_2
                        "313" -> R.string.notification_task_meal_soon_text_3
                        "314" -> R.string.notification_task_meal_soon_text_4
                        else -> R.string.notification_task_meal_soon_text
                    }

                    // The gap is converted from milliseconds to whole seconds by integer division.
                    // For example, time2 30 minutes after time gives 1800000 / 1000 = 1800. A
                    // time2 earlier than time gives a negative value.
                    val text = helper.context.getString(textRes,
                        formatCoachTime(helper.context, (time2.time - time.time) / 1000))

                    val id = 311

                    val data = NotificationHelper.NotificationData(id, "ru.mellerex.fat.burner.channel_3", R.drawable.ic_restaurant_black_24dp, title, text, NotificationCompat.CATEGORY_ALARM, R.color.typeMeal, 2)

                    val builder = helper.buildNotification(data)
                    // Both buttons here open an activity (codes 325 and 324) instead of coming
                    // back to this receiver.
                    builder.addAction(R.drawable.ic_menu_book_black_24dp, helper.context.getString(R.string.notification_action_food),
                        helper.getActivityPendingIntent(325))
                    builder.addAction(R.drawable.ic_tune_black_24dp, helper.context.getString(R.string.notification_action_settings),
                        helper.getActivityPendingIntent(324))

                    helper.post(data, builder)
                }
            }
            "321",
            "322",
            "323" -> {
                val scheduler = ReminderScheduler(context)
                val nm = NotificationManagerCompat.from(scheduler.getNotificationHelper().context)
                // Only the meal notification 301 is cancelled here, not the "soon" notification
                // 311. ComebackTask then receives the tapped action after the profile loads.
                nm.cancel(301)
                
                val task = ComebackTask(scheduler, action)
                scheduler.loadProfile(null, onLoaded = FetchActionsTask(scheduler, task))
            }
            "402" -> {
                val helper = NotificationHelper(context)
                // The sleep reminder is posted as a plain message under id 402, with no buttons.
                helper.showMessage(402, helper.context.getString(R.string.notification_task_sleep_title),
                    text = helper.context.getString(R.string.notification_task_sleep_text))
            }
            "501" -> {
                // The passive-period text formats both times, so the reminder is skipped unless
                // both extras are present.
                if (time != null && time2 != null) {
                    val helper = NotificationHelper(context)
                    val title = helper.context.getString(R.string.notification_task_passive_title)
                    val text = helper.context.getString(R.string.notification_task_passive_text, helper.timeFormat.format(time), helper.timeFormat.format(time2))

                    val id = 501

                    val data = NotificationHelper.NotificationData(id, "ru.mellerex.fat.burner.channel_4", R.drawable.ic_hotel_black_24dp, title, text, NotificationCompat.CATEGORY_ALARM, R.color.typeSleep, 2)

                    val builder = helper.buildNotification(data)
                    // Code 511 comes back to this receiver as the start confirmation. Code 512
                    // opens the settings activity.
                    builder.addAction(R.drawable.ic_bedtime_black_24dp, helper.context.getString(R.string.notification_action_passive_start),
                        helper.getReceiverPendingIntent(511))
                    builder.addAction(R.drawable.ic_tune_black_24dp, helper.context.getString(R.string.notification_action_settings),
                        helper.getActivityPendingIntent(512))

                    helper.post(data, builder)
                }
            }
            "511" -> {
                val scheduler = ReminderScheduler(context)
                val nm = NotificationManagerCompat.from(scheduler.getNotificationHelper().context)
                // Notification 501 is cancelled before PassiveConfirmReminder runs as the
                // profile-loaded callback.
                nm.cancel(501)

                if (action == "511") {
                    val task = PassiveConfirmReminder(scheduler)
                    scheduler.loadProfile(null, onLoaded = task)
                }
            }
            "601",
            "602" -> {
                val helper = NotificationHelper(context)
                val titles = helper.context.resources.getStringArray(R.array.notification_task_measures_titles)
                val title = titles.random()

                // Action 602 selects the second measures text. Action 601 uses the default text.
                val text = helper.context.getString(
                    if (action == "602") {
                        R.string.notification_task_measures_text_2
                    } else {
                        R.string.notification_task_measures_text
                    }
                )

                val id = 601

                val data = NotificationHelper.NotificationData(id, "ru.mellerex.fat.burner.channel_5", R.drawable.ic_straighten_black_24dp, title, text, NotificationCompat.CATEGORY_EVENT, R.color.typeMeasure, 1)

                val builder = helper.buildNotification(data)
                // Code 611 opens an activity to add measurements. Code 612 comes back here to move
                // the reminder.
                builder.addAction(R.drawable.ic_edit_note_black_24dp, helper.context.getString(R.string.notification_action_measures_add),
                    helper.getActivityPendingIntent(611))
                builder.addAction(R.drawable.ic_forward_5_black_24dp, helper.context.getString(R.string.notification_action_move),
                    helper.getReceiverPendingIntent(612))

                helper.post(data, builder)
            }
            "612" -> {
                val scheduler = ReminderScheduler(context)
                val nm = NotificationManagerCompat.from(scheduler.getNotificationHelper().context)
                // Notification 601 is cancelled, then MoveTaskReminder runs once the profile has
                // loaded.
                nm.cancel(601)

                if (action == "612") {
                    val task = MoveTaskReminder(scheduler)
                    scheduler.loadProfile(null, onLoaded = task)
                }
            }
            "ru.mellerex.fat.burner.intent.PLAN",
            "502",
            Intent.ACTION_BOOT_COMPLETED -> {
                // The custom PLAN action, "502" and device boot all trigger a full rescheduling.
                // No notification is shown for these.
                val scheduler = ReminderScheduler(context)
                scheduler.rescheduleAll()
            }
        }
    }
}
