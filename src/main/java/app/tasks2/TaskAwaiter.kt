package app.tasks2

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

object TaskAwaiter {

    /**
     * Await completion of the given [Task] with an interruptible suspension point.
     *
     * @return the result of the completed task.
     * @throws Exception if the task completed with an exception.
     * @throws CancellationException if the task has been cancelled.
     */
    suspend fun <TResult> await(task: Task<TResult>): TResult {
        // Fast path if the Task is already done.
        if (task.isComplete) {
            // Same order as TaskResumer, so an already finished Task reports failure, cancellation
            // or result exactly as the suspended path does.
            val e = task.exception
            if (e != null) {
                throw e
            } else if (task.isCanceled) {
                // Coroutines treat this exception as cancellation of the caller, not as a failure.
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.result
            }
        }

        // Suspend the coroutine and link the continuation for completion of the Task.
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(DirectExecutor, TaskResumer(continuation))
        }
    }

}
