// Shrunk name (an R8 lambda) of the task FirebaseFirestore.enableNetwork() enqueues on the client queue, which
// SyncRepository runs for signed-in users (stand-in, see com.google.firebase.firestore.FirebaseFirestore): the local
// store has no network, so it only checks the client.
package k4

import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.Callable

class l_2(private val client: FirebaseFirestore.Client, kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        client.b()
        return null
    }
}
