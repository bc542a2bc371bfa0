/*
 * Wraps a ComponentActivity to open notification channel settings, a share chooser, time and date
 * pickers, and to switch the app locale. Both result launchers are registered while the router is
 * being constructed, so the router must exist before the activity reaches the started state. The
 * lazy calendar is shared state: the pickers take their starting values from it, and
 * DateSetListener overwrites it with the picked date. selectedLocale holds a 1-based position in
 * locale_tags, with 0 meaning none, and setSelectedLocale keeps it in step.
 */
package app.coach2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import java.util.Calendar
import java.util.GregorianCalendar
import ru.mellerex.fat.burner.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

class ActivityRouter(val activity: ComponentActivity) {
    var onActivityResult: ((ActivityResult) -> Unit)? = null
    /**
     * Each result goes to whichever onActivityResult is set when it arrives; if none is set, the
     * result is dropped.
     */
    val intentLauncher = activity.registerForActivityResult(StartActivityForResult()) { onActivityResult?.invoke(it) }
    val stringLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(RequestPermission()) { }

    fun openChannelSettings(channelId: String) {
        // Channel settings exist only from API 26, so on older versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            }.also(activity::startActivity)
        }
    }

    fun shareText(title: String, htmlText: String, noRefAd: Boolean) {
        // When noRefAd is true, the HTML is sent unchanged. Otherwise it goes through c3.b_2.a,
        // and the share_app_text line is added after a newline.
        val message = if (noRefAd) htmlText else {
            val refAd = c3.b_2.a(htmlText, 0)
            buildString {
                append(refAd)
                append("\n")
                append(activity.getString(R.string.share_app_text))
            }
        }
        startShareChooser(title, message, noRefAd)
    }

    fun startShareChooser(title: String, text: String, noRefAd: Boolean) {
        // The same flag picks the MIME type, so unchanged HTML is sent as text/html and the text
        // with the added line as text/plain.
        val mime = if (noRefAd) "text/html" else "text/plain"
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = Intent.normalizeMimeType(mime)
        }
        Intent.createChooser(intent, title).also { activity.startActivity(it) }
    }

    fun showTimePicker(listener: TimePickerDialog.OnTimeSetListener?) {
        // The dialog opens on the hour and minute the shared calendar holds right now, and uses
        // 24-hour mode if the device does.
        TimePickerDialog(
            activity, R.style.PickerTheme, listener,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE],
            DateFormat.is24HourFormat(activity)
        ).show()
    }

    val calendar: GregorianCalendar by lazy { GregorianCalendar() }

    val selectedLocale = run {
        val locales = activity.resources.getStringArray(R.array.locale_tags)
        val locale = androidx.appcompat.app.i_2.h().b(0)
        var id = 0
        if (locale != null) {
            val tag = locales.firstOrNull { locale == a3.k_2.a(it).b(0) }
            // The position is 1-based, so tags [en, ru] with a current locale of ru give 1 + 1 =
            // 2. With no locale or no match, id stays 0.
            val index = tag?.let { locales.indexOf(it) + 1 }
            if (index != null) {
                id = index
            }
        }
        mutableStateOf(id)
    }

    fun setSelectedLocale(localeIndex: Int) {
        val tag = activity.resources.getStringArray(R.array.locale_tags)
            .getOrNull(localeIndex - 1)
        // Index 0, or any index outside the array, gives no tag, so a3.k_2.b is applied instead.
        val localeList = tag?.let { a3.k_2.a(it) } ?: a3.k_2.b
        // Applies the locales to the application, or to every live delegate below API 33.
        if (a3.a_2.b()) {
            val localeManager = androidx.appcompat.app.i_2.l()
            if (localeManager != null) {
                androidx.appcompat.app.i_2.b_2.b(
                    localeManager,
                    androidx.appcompat.app.i_2.a_2.a(localeList.a.a())
                )
            }
        } else if (localeList != androidx.appcompat.app.i_2.d) {
            synchronized(androidx.appcompat.app.i_2.i) {
                androidx.appcompat.app.i_2.d = localeList
                for (reference in androidx.appcompat.app.i_2.h_4) {
                    reference.get()?.d()
                }
            }
        }
        selectedLocale.value = localeIndex
    }

    fun showDatePicker(
        max: Long? = null,
        min: Long? = null,
        listener: DatePickerDialog.OnDateSetListener,
    ) {
        DatePickerDialog(
            activity, R.style.PickerTheme, listener,
            calendar[Calendar.YEAR], calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Bounds are in epoch milliseconds; a null bound leaves the picker's default on that
            // side.
            max?.let(datePicker::setMaxDate)
            min?.let(datePicker::setMinDate)
        }.show()
    }
}
