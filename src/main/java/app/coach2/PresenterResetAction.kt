/*
 * Works as a no-argument function that resets the profile through the dialog host and then
 * navigates back.
 */
package app.coach2

class PresenterResetAction(private val presenter: AppPresenter) : () -> Unit {
    override fun invoke() {
        presenter.dialogHost.resetProfile()
        presenter.navigator.goBack()
    }
}
