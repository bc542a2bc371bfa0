/*
 * Builds and posts the app's notifications and the PendingIntents they carry. showMessage fills a
 * NotificationData with a fixed channel, icons and category. post then uses either a builder the
 * caller passes in or one made by buildNotification. buildNotification sets the tap action through
 * getActivityPendingIntent. Both PendingIntent helpers use the numeric id as the request code and
 * as the Intent action, so each id gets its own intent. Flag values are worked out lazily, once
 * per helper.
 */
package app.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.presentation.AppActivity
import ru.mellerex.fat.burner.presentation.reminder.Receiver

class NotificationHelper(
    val context: Context
) {
    /**
     * Follows the context's locale and the user's 12- or 24-hour setting, and is created on first
     * use only.
     */
    val timeFormat: java.text.DateFormat by lazy {
        DateFormat.getTimeFormat(context)
    }

    fun getReceiverPendingIntent(id: Int): PendingIntent {
        val intent = Intent(context, Receiver::class.java).apply {
            // With the id as the action, intents for different ids do not match each other, so the
            // system keeps a separate PendingIntent for each id.
            action = id.toString()
        }
        return PendingIntent.getBroadcast(context, id, intent, receiverFlags)
    }

    /**
     * FLAG_UPDATE_CURRENT makes a repeated call with the same id update the existing broadcast
     * PendingIntent, and FLAG_IMMUTABLE is required when targeting Android 12 or newer.
     */
    val receiverFlags: Int by lazy(ReceiverFlagProvider)

    fun getActivityPendingIntent(id: Int): PendingIntent {
        val intent = Intent(context, AppActivity::class.java).apply {
            action = id.toString()
        }
        return PendingIntent.getActivity(context, id, intent, activityFlags)
    }

    /**
     * FLAG_IMMUTABLE alone, so an existing activity PendingIntent for the same id is returned
     * unchanged.
     */
    val activityFlags: Int by lazy(ActivityFlagProvider)

    object ActivityFlagProvider : () -> Int {
        override fun invoke(): Int {
            return PendingIntent.FLAG_IMMUTABLE
        }
    }

    object ReceiverFlagProvider : () -> Int {
        override fun invoke(): Int {
            return PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        }
    }

    /**
     * Returns the builder before build(), so a caller can change it before handing it to post.
     * Tapping opens AppActivity, and auto-cancel then removes the notification.
     */
    fun buildNotification(data: NotificationData): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, data.channelId)
        builder.setSmallIcon(data.iconId)
        builder.setLargeIcon(data.largeIcon)
        builder.setContentTitle(data.title)
        builder.setContentText(data.text)
        builder.setCategory(data.category)
        builder.setContentIntent(getActivityPendingIntent(data.notificationId))
        builder.setAutoCancel(true)
        // Priority only matters for notifications without channels, before Android 8; the default
        // of 0 is PRIORITY_DEFAULT.
        builder.setPriority(data.legacyPriority)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // A picture wins over isBig. With neither, no style is set and the text stays the default
        // collapsed line.
        if (data.picture != null) {
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(data.picture)
            style.setSummaryText(data.text)
            builder.setStyle(style)
        } else if (data.isBig) {
            val style = NotificationCompat.BigTextStyle()
            style.bigText(data.text)
            builder.setStyle(style)
        }
        // colorId is a color resource id and is turned into a color value here; when it is null,
        // the system default color is kept.
        data.colorId?.let {
            builder.setColor(ContextCompat.getColor(context, it))
        }
        return builder
    }

    /**
     * The large-icon bitmap is decoded from resources on every call. isBig = false and no picture
     * means no expanded style is used.
     */
    fun showMessage(id: Int, title: String, text: String) {
        post(
            NotificationData(
                id, "ru.mellerex.fat.burner.channel_1", R.drawable.ic_outline_face_24px, title, text, "msg",
                largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.icon), isBig = false
            ), null
        )
    }

    /**
     * Nothing is posted when the user has turned off notifications for the app. A builder passed
     * in is used as it is, and data then only supplies the notification id. Posting an id that is
     * already shown replaces that notification.
     */
    fun post(data: NotificationData, builder: NotificationCompat.Builder?) {
        NotificationManagerCompat.from(context)
            .takeIf { it.areNotificationsEnabled() }
            ?.notify(data.notificationId, (builder ?: buildNotification(data)).build())
    }

    /**
     * Holds the settings for one notification; equals, hashCode and toString are written by hand
     * over all eleven fields.
     */
    class NotificationData(
        val notificationId: Int,
        val channelId: String,
        val iconId: Int,
        val title: String,
        val text: String?,
        val category: String,
        val colorId: Int? = null,
        val legacyPriority: Int = 0,
        val largeIcon: Bitmap? = null,
        val isBig: Boolean = true,
        val picture: Bitmap? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationData) return false
            if (notificationId != other.notificationId) return false
            if (channelId != other.channelId) return false
            if (iconId != other.iconId) return false
            if (title != other.title) return false
            if (text != other.text) return false
            if (category != other.category) return false
            if (colorId != other.colorId) return false
            if (legacyPriority != other.legacyPriority) return false
            if (largeIcon != other.largeIcon) return false
            if (isBig != other.isBig) return false
            if (picture != other.picture) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier combination. A null field adds 0 and isBig adds 1 or 0,
         * matching equals, so equal objects hash the same.
         */
        override fun hashCode(): Int {
            var result = notificationId.hashCode()
            result = 31 * result + channelId.hashCode()
            result = 31 * result + iconId
            result = 31 * result + title.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + category.hashCode()
            result = 31 * result + (colorId?.hashCode() ?: 0)
            result = 31 * result + legacyPriority
            result = 31 * result + (largeIcon?.hashCode() ?: 0)
            result = 31 * result + (if (isBig) 1 else 0)
            result = 31 * result + (picture?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NotificationData(id=$notificationId, channelId=$channelId, iconId=$iconId, title=$title, text=$text, category=$category, colorId=$colorId, legacyPriority=$legacyPriority, largeIcon=$largeIcon, isBig=$isBig, picture=$picture)"
        }
    }
}
