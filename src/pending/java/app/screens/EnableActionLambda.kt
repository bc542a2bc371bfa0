package app.screens

internal class EnableActionLambda(
	private val host: AppPresenter,
) : () -> Unit {
	override fun invoke() {
		// Only ever enables. Disabling happens elsewhere.
		host.scheduleManager.setEnabled(true)
	}
}
