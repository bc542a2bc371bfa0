// Stands in for an R8 outline (under a Yandex ads name): g = the course in the presenter's profile.
package com.yandex.mobile.ads.impl

import app.coach2.AppPresenter
import ru.mellerex.fat.burner.domain.entities.Course

object ry1 {
    fun g(presenter: AppPresenter): Course? = presenter.stateHolder.getProfile().course
}
