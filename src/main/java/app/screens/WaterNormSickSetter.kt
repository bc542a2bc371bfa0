/*
 * Switch callback that stores the new value in params.hasSick directly.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.WaterNormParams

class WaterNormSickSetter(private val params: WaterNormParams) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) { params.hasSick = v }
}
