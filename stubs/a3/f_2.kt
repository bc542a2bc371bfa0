// Stands in for androidx.core.os.ConfigurationCompat (R8 name): a = the configuration's platform locale list.
package a3

import android.content.res.Configuration
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat

object f_2 {
    fun a(configuration: Configuration) = ConfigurationCompat.getLocales(configuration).unwrap() as LocaleList
}
