package app.screens

import app.coach2.AppPresenter

class LoginFunction(private val receiver: AppPresenter) : () -> Unit {
	override fun invoke() {
		// Forwards straight to the presenter's login, with no arguments or checks.
		receiver.login()
	}
}
