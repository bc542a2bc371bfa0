package app.screens

import app.coach2.AppPresenter

class LoginFunction(private val receiver: AppPresenter) : () -> Unit {
	override fun invoke() {
		// Forwards straight to the presenter's Google sign-in, with no arguments or checks.
		receiver.signInWithGoogle()
	}
}
