// Stands in for Koin's Module (R8 name): a = createdAtStart, a(factory) = indexPrimaryType, c = eagerInstances; hands on to a real org.koin.core.module.Module.
@file:OptIn(KoinInternalApi::class)

package cp

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.ResolutionContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope

class a_2(val a: Boolean) {
    val module = Module(a)
    val c = LinkedHashSet<ap.c_2<*>>()

    fun <T> a(factory: ap.c_2<T>) = module.indexPrimaryType(Factory(factory))
}

/** Lets the real Koin resolve a definition through the app's single factory. */
private class Factory<T>(private val factory: ap.c_2<T>) : InstanceFactory<T>(factory.a.definition) {
    override fun get(context: ResolutionContext): T = factory.a(
        ap.a_2(wo.b_2(context.scope.getKoin()), context.scope, context.parameters?.let { dp.a_2(it.values) })
    )

    override fun isCreated(context: ResolutionContext?) = factory.b != null

    override fun drop(scope: Scope?) {
        factory.b = null
    }

    override fun dropAll() = drop(null)
}
