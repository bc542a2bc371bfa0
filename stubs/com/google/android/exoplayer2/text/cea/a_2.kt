// Stands in for an R8 outline (under an ExoPlayer name): c = the length units in the presenter's profile settings.
package com.google.android.exoplayer2.text.cea

import app.coach2.AppPresenter

object a_2 {
    fun c(presenter: AppPresenter): Int = presenter.stateHolder.getProfile().settings.lengthUnits
}
