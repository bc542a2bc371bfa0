package app.tasks2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Links a Task to a Continuation by resuming the Continuation based on the result of the Task. */
class TaskResumer<TResult>(val continuation: CancellableContinuation<TResult>) :
  OnCompleteListener<TResult> {

  override fun onComplete(task: Task<TResult>) {
    // Failure wins over cancellation, and the result is read only when neither applies.
    val e = task.exception
    if (e != null) {
      continuation.resumeWithException(e)
    } else {
      if (task.isCanceled) {
        // A cancelled Task cancels the waiting coroutine instead of failing it.
        continuation.cancel()
      } else {
        continuation.resume(task.result)
      }
    }
  }
}
