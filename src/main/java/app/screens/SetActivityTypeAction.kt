/*
 * Callback storing the selected activity type integer into the given params.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.CpfcParams

class SetActivityTypeAction(val params: CpfcParams) : (Int) -> Unit {
    override fun invoke(activityType: Int) {
        params.activityType = activityType
    }
}
