/*
 * Holds one food entry with macronutrients and calories; imgId and lv3 to lv5 are optional.
 */
package app.content

data class FoodItem(
    val groupId: Int,
    val uid: String,
    val labelId: Int,
    val protein: Double,
    val fat: Double,
    val carbs: Double,
    val calories: Int,
    val imgId: Int? = null,
    val lv3: Int = 0, val lv4: Int = 0, val lv5: Int = 0,
)
