/*
 * Replaces the lesson's details with a copy whose primary action pairs the passive-done label with
 * the done handler.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import ru.mellerex.fat.burner.R

class PassiveDetailsCoroutine(private val owner: LessonScreen) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val details = owner.details
        owner.details = details.copy(
            primaryAction = R.string.coach_passive_done to PassiveDetailsDoneAction(owner),
        )
    }
}
