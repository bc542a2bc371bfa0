package app.tasks2

import java.util.concurrent.Executor

/** An Executor on which to run Coroutine continuations directly once Task is complete. */
object DirectExecutor : Executor {

  /**
   * Runs the continuation on the thread that completes the Task, with no thread hop.
   */
  override fun execute(runnable: Runnable) {
    runnable.run()
  }
}
