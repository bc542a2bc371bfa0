/*
 * Declares the string tags for schedule task kinds as top-level compile-time constants, so a
 * task's type can be stored and compared as a plain string.
 */
package ru.mellerex.fat.burner.domain.entities

const val TASK_TYPE_AD = "ad"
const val TASK_TYPE_MEAL = "meal"
/**
 * This is a separate tag, so an equality check against TASK_TYPE_MEAL does not match it.
 */
const val TASK_TYPE_MEAL_SOON = "meal_soon"
const val TASK_TYPE_COURSE_START = "course_start"
const val TASK_TYPE_COURSE_FINISH = "course_finish"
const val TASK_TYPE_WATER = "water"
const val TASK_TYPE_MEASURE = "measure"
const val TASK_TYPE_CALC = "calc"
const val TASK_TYPE_PASSIVE = "passive"
const val TASK_TYPE_SLEEP = "sleep"
const val TASK_TYPE_STUDY = "study"
const val TASK_TYPE_MENTOR = "mentor"
const val TASK_TYPE_COURSE_START_FIRST = "course_start_first"
const val TASK_TYPE_INFO_SYNC = "info_sync"
/**
 * The value is info_update and does not include the APP suffix that appears in the name.
 */
const val TASK_TYPE_INFO_UPDATE_APP = "info_update"
const val TASK_TYPE_INFO_HELP = "info_help"
const val TASK_TYPE_INFO_REVIEW = "info_review"
const val TASK_TYPE_INFO_PREMIUM = "info_premium"
