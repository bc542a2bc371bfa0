/*
 * Immutable user profile holding settings, measures, current and last course, loyalty counters and
 * two purchase records; each field has a default, so an empty profile can be built.
 */
package ru.mellerex.fat.burner.domain.entities

data class Profile(
    val settings: Settings = Settings(),
    val measures: Measures = Measures(),
    val course: Course? = null,
    val courseLast: Course? = null,
    val lastPoints: Int = 0,
    val loyalty: Int = 0,
    val loyaltyByNotify: Int = 0,
    val trialStep: Int = 0,
    val purchaseData: PurchaseData? = null,
    val purchaseData2: PurchaseData? = null,
    val mentorTkfId: String? = null
) {

    /**
     * Adds both loyalty counters and uses a strict threshold, so 20 + 11 = 31 passes but a sum of
     * exactly 30 does not.
     */
    fun isLoyal(): Boolean = (loyalty + loyaltyByNotify) > 30

    /**
     * Uses a lower bar on the same sum, so a profile with 11 already qualifies here.
     */
    fun isLoyalForAds(): Boolean = (loyalty + loyaltyByNotify) > 10
}
