/*
 * Declares the fixed tracker and calculator entries, which refer to drawable and string resources
 * by id. Trackers form a plain typed list. Calculators interleave CalcGroup headers with CalcItem
 * entries in one List<Any>, so the grouping exists only in the list's order.
 */
package app.content

import ru.mellerex.fat.burner.R

/**
 * Singleton, so both lists are built once and shared with every caller.
 */
object ToolCatalog {

  /**
   * Three tracker entries, told apart by their trackerId strings and kept in declaration order.
   */
  val trackers: List<TrackerItem> = listOf(
    TrackerItem(
      trackerId = "tracker_weight",
      imageId = R.drawable.weighing,
      titleId = R.string.tracking_weight_title,
      descriptionId = R.string.tracking_weight_desc,
    ),
    TrackerItem(
      trackerId = "tracker_girths",
      imageId = R.drawable.girths,
      titleId = R.string.tracking_girths_title,
      descriptionId = R.string.tracking_girths_desc,
    ),
    TrackerItem(
      trackerId = "tracker_skinfolds",
      imageId = R.drawable.skinfolds,
      titleId = R.string.tracking_skinfolds_title,
      descriptionId = R.string.tracking_skinfolds_desc,
    ),
  )

  /**
   * Each CalcGroup is followed by its CalcItem entries up to the next CalcGroup, giving groups of
   * 2, 2, 2 and 3 items. Readers must check types because the list is List<Any>. Items that omit
   * isPremium get false from CalcItem, so 4 of the 9 are premium: calc_ideal_female,
   * calc_ideal_male, calc_cpfc and calc_heart_rate.
   */
  val calculators: List<Any> = listOf(
    CalcGroup(labelId = R.string.calc_weight_group),
    CalcItem(
      calcId = "calc_bmi",
      imageId = R.drawable.bmi,
      titleId = R.string.calc_imt_title,
      descriptionId = R.string.calc_imt_description,
    ),
    CalcItem(
      calcId = "calc_ideal_weight",
      imageId = R.drawable.ideal_weight,
      titleId = R.string.calc_ideal_weight_title,
      descriptionId = R.string.calc_ideal_weight_description,
    ),
    CalcGroup(labelId = R.string.calc_fat_group),
    CalcItem(
      calcId = "calc_fat_body",
      imageId = R.drawable.fat_body,
      titleId = R.string.calc_fat_body_title,
      descriptionId = R.string.calc_fat_body_description,
    ),
    CalcItem(
      calcId = "calc_fat_caliper",
      imageId = R.drawable.fat_caliper,
      titleId = R.string.calc_fat_caliper_title,
      descriptionId = R.string.calc_fat_caliper_description,
    ),
    CalcGroup(labelId = R.string.calc_shape_group),
    CalcItem(
      calcId = "calc_ideal_female",
      imageId = R.drawable.ideal_female,
      titleId = R.string.calc_ideal_female_title,
      descriptionId = R.string.calc_ideal_female_description,
      isPremium = true,
    ),
    CalcItem(
      calcId = "calc_ideal_male",
      imageId = R.drawable.ideal_male,
      titleId = R.string.calc_ideal_male_title,
      descriptionId = R.string.calc_ideal_male_description,
      isPremium = true,
    ),
    CalcGroup(labelId = R.string.calc_fitness_group),
    CalcItem(
      calcId = "calc_water",
      imageId = R.drawable.water,
      titleId = R.string.calc_water_title,
      descriptionId = R.string.calc_water_description,
    ),
    CalcItem(
      calcId = "calc_cpfc",
      imageId = R.drawable.cpfc,
      titleId = R.string.calc_cpfc_title,
      descriptionId = R.string.calc_cpfc_description,
      isPremium = true,
    ),
    CalcItem(
      calcId = "calc_heart_rate",
      imageId = R.drawable.heart_rate,
      titleId = R.string.calc_heart_rate_title,
      descriptionId = R.string.calc_heart_rate_description,
      isPremium = true,
    ),
  )
}
