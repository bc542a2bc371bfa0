// Stands in for Koin's KoinApplication (R8 name): a = its Koin, a() = createEagerInstances, b = loadModules; hands on to org.koin.core.KoinApplication.
@file:OptIn(KoinInternalApi::class)

package wo

import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi

class d_2 {
    private val application = KoinApplication.init()
    private val eagerInstances = LinkedHashSet<ap.c_2<*>>()

    val a = b_2(application.koin, application)

    fun a() {
        application.createEagerInstances()
        val rootScope = application.koin.scopeRegistry.rootScope
        eagerInstances.forEach { it.a(ap.a_2(a, rootScope, null)) }
    }

    fun b(modules: List<cp.a_2>) {
        application.koin.loadModules(modules.map { it.module })
        modules.forEach { eagerInstances += it.c }
    }
}
