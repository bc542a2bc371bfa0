// Stands in for androidx.compose.foundation.isSystemInDarkTheme() with an explicit composer.
package app.theme

import androidx.compose.runtime.Composer

fun isDarkTheme(composer: Composer): Boolean = t.z_2.a(composer)
