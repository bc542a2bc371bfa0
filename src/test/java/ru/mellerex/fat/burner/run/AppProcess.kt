package ru.mellerex.fat.burner.run

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * What Android does around the app's process and Robolectric leaves out: the manifest's content providers
 * (androidx.startup, which starts WorkManager) are created at start, and the process ends with the test, so
 * Koin, which App.onCreate starts once a process, is stopped. The course's plan follows the time of day (rest
 * windows, meal and water times), so the process runs in a time zone where it is now between 12:00 and 13:00.
 */
class AppProcess : ExternalResource() {
    private val zone = TimeZone.getDefault()

    public override fun before() {
        val offset = 12 - Instant.now().atZone(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    public override fun after() {
        stopKoin()
        TimeZone.setDefault(zone)
    }
}
