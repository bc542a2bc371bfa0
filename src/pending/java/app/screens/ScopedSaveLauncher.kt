package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each call launches its own save, so repeated taps save the same items again.
 */
class ScopedSaveLauncher(private val scope: CoroutineScope, private val repository: z.m0_2, private val items: List<Triple<Int, Int, String>>) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.addHandItems(items) }
    }
}
