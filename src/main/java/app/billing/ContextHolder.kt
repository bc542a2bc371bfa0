/*
 * Exposes the presenter's context as a ContextWrapper; the cast throws if it is not one.
 */
package app.billing

import android.content.ContextWrapper
import app.coach2.AppPresenter

class ContextHolder(val presenter: AppPresenter) {
    val contextWrapper: ContextWrapper get() = presenter.context as ContextWrapper
}
