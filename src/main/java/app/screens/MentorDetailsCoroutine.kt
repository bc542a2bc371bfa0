/*
 * Suspend function that, when run in a scope, assigns the second element of tip, a TaskDetails, to
 * sheet.details.
 */
package app.screens

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

class MentorDetailsCoroutine(
    private val sheet: LessonScreen,
    private val tip: Pair<Int, LessonScreen.TaskDetails>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.details = tip.second
    }
}
