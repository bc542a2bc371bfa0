/*
 * Switch callback that sets params.hasDiet in place, without copying params.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterNormDietSetter(private val params: WaterNormParams) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) { params.hasDiet = v }
}
