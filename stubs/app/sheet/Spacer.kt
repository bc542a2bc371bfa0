// Stands in for androidx.compose.foundation.layout.Spacer(modifier) with an explicit composer.
package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import j0.call

@Suppress("UNUSED_PARAMETER")
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = call(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
