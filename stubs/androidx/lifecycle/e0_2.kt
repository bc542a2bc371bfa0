// Stands in for an R8 outline of compiled Compose layout code: e sets the measure policy and composition locals on the node and says whether the composer is inserting.
package androidx.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy

object e0_2 {
    fun e(
        composer: Composer, policy: MeasurePolicy, setPolicy: Function2<*, MeasurePolicy, Unit>,
        localsComposer: Composer, locals: CompositionLocalMap, setLocals: Function2<*, CompositionLocalMap, Unit>,
    ): Boolean {
        j0.t3_2.b(composer, policy, setPolicy)
        j0.t3_2.b(localsComposer, locals, setLocals)
        return composer.inserting
    }
}
