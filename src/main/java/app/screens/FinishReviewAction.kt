package app.screens

/**
 * The finished course's second button: asks a loyal user for a rating and completes the task.
 */
internal class FinishReviewAction(private val screen: LessonScreen) : () -> Unit {
    override fun invoke() = SaveLoyalSettings(screen)()
}
