/*
 * Resets the page cache entry at index first, then resets the navigator of the held AppPresenter.
 */
package app.screens

import app.coach2.AppPresenter
import app.compose.PageCache

internal class ResetTrackerAction(private val index: Int, private val appState: AppPresenter, private val pageCache: PageCache) : Function0<Unit>
{

  override fun invoke()
  {
    pageCache.reset(index)
    appState.navigator.reset()
  }
}
