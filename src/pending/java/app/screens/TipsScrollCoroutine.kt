package app.screens

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class TipsScrollCoroutine(
    val pagerState: PagerState,
    val tips: List<Triple<Int, Int, String>>,
    destinationContinuation: Continuation<in TipsScrollCoroutine>?,
) : SuspendLambda(2, destinationContinuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the scroll has not started. 1 means it was launched and any resume just finishes.
     */
    var stateIndex = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Any state other than 0 or 1 means resume came before invoke.
        if (stateIndex != 0) {
            if (stateIndex != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        val pager = pagerState
        // scroll back one page, wrapping around to the last tip
        val nextIndex = if (pager.currentPage == 0) {
            // Paging back wraps around. With 5 tips, page 0 goes to 4 and page 3 goes to 2.
            tips.lastIndex
        } else {
            pager.currentPage - 1
        }
        // The state is set before the suspending call, so a later resume takes the completion
        // branch.
        this.stateIndex = 1
        if (pager.animateScrollToPage(nextIndex, this) == coroutineSuspended) {
            return coroutineSuspended
        }

        return Unit
    }

    /**
     * Each launch gets a fresh instance carrying the same pager and tips.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TipsScrollCoroutine(pagerState, tips, completion as Continuation<in TipsScrollCoroutine>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as TipsScrollCoroutine).invokeSuspend(Unit)
    }
}
