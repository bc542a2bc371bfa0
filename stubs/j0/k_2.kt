// Stands in for androidx.compose.runtime.Composer under R8's names: a thin wrapper over the real Composer.
package j0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

class k_2(real: Composer) : runtime.Composer(real) {

    /**
     * r wraps the result in a k_2, since the runtime composer returns itself rather than this
     * wrapper, so the caller gets a new wrapper over the same state.
     */
    fun r(key: Int): k_2 = of(real.startRestartGroup(key))

    fun X(): RestartScope? = real.endRestartGroup()?.let(::RestartScope)

    fun z(key: Int) = real.startReplaceableGroup(key)

    fun I() = real.endReplaceableGroup()

    fun b(): Boolean = real.skipping

    fun j() = real.skipToGroupEnd()

    fun q(): Boolean = real.inserting

    fun A(): Any? = real.rememberedValue()

    fun v(value: Any?) = real.updateRememberedValue(value)

    fun l(value: Any?): Boolean = real.changed(value)

    fun C(value: Any?): Boolean = real.changedInstance(value)

    fun m(value: Boolean): Boolean = real.changed(value)

    @OptIn(InternalComposeApi::class)
    fun <T> F(local: CompositionLocal<T>): T = real.consume(local)

    fun d(): CompositionLocalMap = real.currentCompositionLocalMap

    fun s(): Applier<*> = real.applier

    fun i() = real.startReusableNode()

    fun <T> E(factory: () -> T) = real.createNode(factory)

    fun e() = real.useNode()

    fun f() = real.endNode()

    fun x0() = real.startDefaults()

    fun b0(): Boolean = real.defaultsInvalid

    fun V() = real.endDefaults()

    /** ScopeUpdateScope: setting d registers the block that re-runs the group. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: ((k_2, Int) -> Unit)? = null
            set(value) {
                field = value
                // Setting d to null registers nothing; a non-null block is handed to updateScope
                // wrapped so it receives a k_2.
                if (value != null) scope.updateScope { composer, changed -> value(of(composer), changed) }
            }
    }

    object a_2 {
        @JvmField
        val a: Any? = Composer.Empty
    }

    companion object {
        val Empty: Any? = Composer.Empty

        @JvmStatic
        fun of(composer: Composer): k_2 = composer as? k_2 ?: k_2(composer)
    }
}

/** Runs composable content with an explicit composer, the way compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> call(composer: Composer, content: @androidx.compose.runtime.Composable () -> T): T =
    (content as (Composer, Int) -> T)(runtime.Composer.unwrap(composer), 0)
