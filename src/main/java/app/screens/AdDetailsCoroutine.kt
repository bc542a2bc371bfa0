/*
 * Replaces the label of the screen's primary action with the coach ad string and keeps its
 * callback; nothing changes when the action is null.
 */
package app.screens

import ru.mellerex.fat.burner.R

class AdDetailsCoroutine(private val screen: LessonScreen) {
    
    fun run() {
        val pair = screen.details.primaryAction
        val second = pair?.second
        if (second != null) {
            val kotlinFunctionType: kotlin.Function0<kotlin.Unit> = second
            screen.details = screen.details.copy(primaryAction = kotlin.Pair(R.string.coach_ad_action, kotlinFunctionType))
        }
    }
}
