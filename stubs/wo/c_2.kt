// Stands in for the R8 lambda { loadModules(modules) } that Koin times while loading modules.
package wo

class c_2(private val application: d_2, private val modules: List<cp.a_2>) : () -> Unit {
    override fun invoke() = application.b(modules)
}
