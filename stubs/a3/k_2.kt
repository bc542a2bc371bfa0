// Stands in for androidx.core.os.LocaleListCompat (R8 name): a = its platform list, b(index) = get, a(tags) = forLanguageTags, b = the empty list.
package a3

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import java.util.Locale

class k_2(val a: m_2) {
    val compat: LocaleListCompat get() = LocaleListCompat.wrap(a.localeList)

    fun b(index: Int): Locale? = compat.get(index)

    override fun equals(other: Any?) = other is k_2 && a == other.a

    override fun hashCode() = a.hashCode()

    companion object {
        fun of(compat: LocaleListCompat) = k_2(m_2(compat.unwrap() as LocaleList))

        fun a(tags: String) = of(LocaleListCompat.forLanguageTags(tags))

        val b = of(LocaleListCompat.getEmptyLocaleList())
    }
}
