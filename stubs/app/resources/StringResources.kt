// Stands in for androidx.compose.ui.res.StringResources_androidKt: stringResource(id[, formatArgs]) with an explicit composer.
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import j0.call

object StringResources {
    fun stringResource(id: Int, composer: Composer): String = s1.f_2.b(id, composer)

    fun stringResource(id: Int, formatArgs: Array<Any>, composer: Composer): String =
        call(composer) { stringResource(id, *formatArgs) }
}
