// Shrunk name (an R8 lambda, not Amazon code) of the task FirebaseFirestore.disableNetwork() enqueues on the client
// queue, which SyncRepository runs for anonymous users (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// the local store has no network, so it only checks the client.
package com.amazon.device.ads

import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.Callable

class c_2(private val client: FirebaseFirestore.Client, kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        client.b()
        return null
    }
}
