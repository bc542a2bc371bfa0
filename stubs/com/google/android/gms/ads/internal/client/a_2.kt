// Stands in for an R8 outline (under a Google ads name): e = the measures in the presenter's profile.
package com.google.android.gms.ads.internal.client

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Measures

object a_2 {
    fun e(presenter: AppPresenter): Measures = presenter.stateHolder.getProfile().measures
}
