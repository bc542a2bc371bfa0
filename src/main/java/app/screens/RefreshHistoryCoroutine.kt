/*
 * Reloads the journal through the state holder only while its firstLoad flag is set.
 */
package app.screens

import app.coach2.AppPresenter

class RefreshHistoryCoroutine(private val viewModel: AppPresenter) {
    
    fun run() {
        val stateHolder = viewModel.stateHolder
        if (stateHolder.firstLoad) {
            stateHolder.reloadJournal()
        }
    }
}
