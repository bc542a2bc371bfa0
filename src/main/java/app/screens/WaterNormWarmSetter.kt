package app.screens

import ru.mellerex.fat.burner.domain.entities.WaterNormParams

/**
 * Колбек для сохранения признака теплой погоды в параметры расчёта нормы воды.
 */
internal class WaterNormWarmSetter(
    private val params: WaterNormParams,
): (Boolean) -> Unit {

    /**
     * Stores the flag as given; each call overwrites the previous one.
     */
    override fun invoke(value: Boolean) {
        params.hasWarm = value
    }
}
