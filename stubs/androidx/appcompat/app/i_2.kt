// Stands in for AppCompatDelegate's app-locale statics (R8 name), with a_2/b_2 for its Api24Impl/Api33Impl; hands on to AppCompatDelegate.
package androidx.appcompat.app

import a3.k_2
import android.os.LocaleList
import java.lang.ref.WeakReference

object i_2 {
    fun h() = k_2.of(AppCompatDelegate.getApplicationLocales())

    fun l(): Any? = AppCompatDelegate.getLocaleManagerForApplication()

    /** The requested app locales as last set here. */
    var d: k_2? = null

    val i = Any()

    /**
     * AppCompatDelegate keeps its live delegates private: the one entry applies d through
     * setApplicationLocales, which applies it to each of them.
     */
    val h_4 = listOf(WeakReference(Delegates))

    object Delegates {
        fun d() = AppCompatDelegate.setApplicationLocales(i_2.d!!.compat)
    }

    object a_2 {
        fun a(tags: String): LocaleList = AppCompatDelegate.Api24Impl.localeListForLanguageTags(tags)
    }

    object b_2 {
        fun b(localeManager: Any, locales: LocaleList) =
            AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(localeManager, locales)
    }
}
