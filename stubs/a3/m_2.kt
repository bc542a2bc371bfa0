// Stands in for androidx.core.os.LocaleListPlatformWrapper (R8 name): a() = toLanguageTags.
package a3

import android.os.LocaleList

class m_2(val localeList: LocaleList) {
    fun a(): String = localeList.toLanguageTags()

    override fun equals(other: Any?) = other is m_2 && localeList == other.localeList

    override fun hashCode() = localeList.hashCode()
}
