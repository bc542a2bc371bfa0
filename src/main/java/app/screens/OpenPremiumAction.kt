package app.screens


class OpenPremiumAction(
    private val card: LessonScreen,
) : () -> Unit {
    override fun invoke() {
        // Opens CourseSection, not the premium screen.
        card.presenter.navigator.navigateTo(
            CourseSection(),
        )
    }
}
