// Shrunk name of Cloud Firestore's CollectionReference (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// a query over the documents right under its path; l = document(id), k/add = add with a new random id.
package tb

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.a_2
import com.google.firebase.randomId

class b_2(resourcePath: zb.q_2, firestore: FirebaseFirestore) : Query(firestore, resourcePath.path) {
    fun l(id: String) = a_2("$path/$id", firestore)

    fun k(data: Any) = add(data)

    fun add(data: Any): Task<a_2> {
        val document = l(randomId(20))
        document.e(data)
        return Tasks.forResult(document)
    }
}
