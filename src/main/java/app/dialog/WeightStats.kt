package app.dialog

import java.math.BigDecimal

/**
 * Summary of the weight history shown under the weight charts.
 */
data class WeightStats(
    val weightLossValue: BigDecimal,
    val maxWeight: BigDecimal,
    val minWeight: BigDecimal,
    val averageWeight: BigDecimal,
    val currentWeight: BigDecimal,
    val days: Int
)
