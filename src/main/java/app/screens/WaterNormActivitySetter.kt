package app.screens

import ru.mellerex.fat.burner.domain.entities.WaterNormParams

/**
 * Колбек для сохранения уровня активности в параметры расчёта нормы воды.
 */
internal class WaterNormActivitySetter(
    private val params: WaterNormParams,
): (Int) -> Unit {

    /**
     * Stores the value as given; each call overwrites the previous one.
     */
    override fun invoke(value: Int) {
        params.activityType = value
    }
}
