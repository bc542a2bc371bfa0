// Stands in for kotlinx.coroutines.Dispatchers (R8 name): b = IO.
package mn

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object m0_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
