/*
 * Switch callback that sets params.hasPregnancy directly on the shared params object.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterNormPregnancySetter(private val params: WaterNormParams) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) { params.hasPregnancy = v }
}
