package app.billing

import android.content.ContextWrapper
import app.coach2.AppPresenter

class ContextHolder(val presenter: AppPresenter) {
    /**
     * Throws ClassCastException if presenter.context is not a ContextWrapper.
     */
    fun getContextWrapper(): ContextWrapper = presenter.context as ContextWrapper
}
