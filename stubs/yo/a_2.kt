// Stands in for Koin's GlobalContext (R8 name): a = the lock startKoin holds, b = the started Koin; hands on to org.koin.core.context.GlobalContext.
package yo

import org.koin.core.context.GlobalContext

object a_2 {
    @JvmField
    val a: Any = GlobalContext

    var b: wo.b_2?
        get() = GlobalContext.getOrNull()?.let { wo.b_2(it, GlobalContext.getKoinApplicationOrNull()) }
        set(value) {
            GlobalContext.startKoin(value!!.application!!)
        }
}
