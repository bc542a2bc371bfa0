package ru.mellerex.fat.burner.run

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * What Android does around the app's process and Robolectric leaves out: the manifest's content providers
 * (androidx.startup, which starts WorkManager) are created at start, and the process ends with the test, so
 * Koin, which App.onCreate starts once a process, is stopped.
 */
class AppProcess : ExternalResource() {
    public override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    public override fun after() {
        stopKoin()
    }
}
