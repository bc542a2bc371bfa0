/*
 * Declares string identifiers for action groups, trackers and calculators, and maps each tracker
 * and calculator identifier to the ActionParams subclass that holds its parameters. A caller looks
 * up an actionTypeId in actionsParamsMap to learn which class to read that action's parameters
 * into; an identifier that is not a key yields null from the lookup.
 */
package ru.mellerex.fat.burner.domain.entities

/**
 * Group keys are separate from the per-action identifiers, and none of them is a key in
 * actionsParamsMap.
 */
const val ACTION_TYPE_GROUP_WATER = "water"
const val ACTION_TYPE_GROUP_MEAL = "meal"
const val ACTION_TYPE_GROUP_MEASURES = "tracker"
const val ACTION_TYPE_GROUP_CALC = "calc"
const val ACTION_TYPE_GROUP_SLEEP = "sleep"
const val ACTION_TYPE_GROUP_LESSON = "lesson"

/* Tracker */
const val TRACKER_ID_WATER = "tracker_water"
const val TRACKER_ID_MEAL = "tracker_meal"
const val TRACKER_ID_PASSIVE = "tracker_passive"
const val TRACKER_ID_SLEEP = "tracker_sleep"
/**
 * Weight, girths and skinfolds all map to MeasuresParams, so the params class alone does not tell
 * these three trackers apart.
 */
const val TRACKER_ID_WEIGHT = "tracker_weight"
const val TRACKER_ID_GIRTHS = "tracker_girths"
const val TRACKER_ID_SKINFOLDS = "tracker_skinfolds"

/* Calc */
const val CALC_ID_BMI = "calc_bmi"
/**
 * Matches the key named in the IdealWeightParams comment.
 */
const val CALC_ID_WEIGHT = "calc_ideal_weight"
const val CALC_ID_FEMALE = "calc_ideal_female"
const val CALC_ID_MALE = "calc_ideal_male"
const val CALC_ID_BODY = "calc_fat_body"
const val CALC_ID_CALIPER = "calc_fat_caliper"
const val CALC_ID_WATER = "calc_water"
const val CALC_ID_CPFC = "calc_cpfc"
const val CALC_ID_HEART_RATE = "calc_heart_rate"

const val JOURNAL_PAGE_SIZE = 10

/**
 * key = actionTypeId: String
 * value = params class
 */
val actionsParamsMap: Map<String, Class<out ActionParams>> = mapOf(
    TRACKER_ID_WATER to WaterParams::class.java,
    TRACKER_ID_MEAL to MealParams::class.java,
    TRACKER_ID_PASSIVE to PassiveParams::class.java,
    TRACKER_ID_SLEEP to SleepParams::class.java,

    TRACKER_ID_WEIGHT to MeasuresParams::class.java,
    TRACKER_ID_GIRTHS to MeasuresParams::class.java,
    TRACKER_ID_SKINFOLDS to MeasuresParams::class.java,

    CALC_ID_BMI to BmiParams::class.java,
    CALC_ID_WEIGHT to IdealWeightParams::class.java,
    CALC_ID_FEMALE to IdealFemaleParams::class.java,
    CALC_ID_MALE to IdealMaleParams::class.java,
    CALC_ID_BODY to FatBodyParams::class.java,
    CALC_ID_CALIPER to FatCaliperParams::class.java,
    CALC_ID_WATER to WaterNormParams::class.java,
    CALC_ID_CPFC to CpfcParams::class.java,
    CALC_ID_HEART_RATE to HeartRateParams::class.java
)
