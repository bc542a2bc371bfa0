/*
 * Composable wrapper that renders SleepParams with no arguments.
 */
package app.screens

import androidx.compose.runtime.Composable

internal class RetryContentWrapper : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		SleepParams()
	}
}
