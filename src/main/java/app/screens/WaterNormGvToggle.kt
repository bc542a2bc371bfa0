/*
 * Callback that stores the given boolean as the GV flag on the water params.
 */
package app.screens

import kotlin.jvm.functions.Function1
import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterNormGvToggle(private val params: WaterNormParams) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        params.hasGV = p0
    }
}
