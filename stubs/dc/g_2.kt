// Shrunk name of Cloud Firestore's default callback executor (stand-in, see
// com.google.firebase.firestore.FirebaseFirestore): a = the main thread.
package dc

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object g_2 {
    @JvmField val a: Executor = TaskExecutors.MAIN_THREAD
}
