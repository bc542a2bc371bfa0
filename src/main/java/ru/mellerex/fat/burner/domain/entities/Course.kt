/*
 * Holds one course's reminder settings as an immutable value with defaults, and derives adjusted
 * copies from it. byLevel sets which reminder features are on from the level, and toStartReminder
 * replaces the water and meal timing. Both return new instances via copy, so callers must use the
 * returned value.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp

/**
 * Durations are in seconds, matching the adAlarm default, which adds 86400 to the current seconds;
 * for example, mealInterval defaults to 3*3600 + 40*60 = 13200. Each Timestamp.now() default is
 * taken when the instance is built.
 */
data class Course(
    val startTime: Timestamp = Timestamp.now(),
    val finishTime: Timestamp = Timestamp.now(),

    val level: Int = 1,

    val mentorOn: Boolean = true,
    val mentorConfirm: Boolean = true,
    val mentorNotify: Boolean = true,
    val mentorInterval: Long = 86400,
    val mentorAlarm: Timestamp = Timestamp.now(),

    val adInterval: Long = 86400,
    val adAlarm: Timestamp = Timestamp(Timestamp.now().seconds + 86400, 0),

    val measuresOn: Boolean = true,
    val measuresNotify: Boolean = true,
    val measuresInterval: Long = 172800,
    val measuresAlarm: Timestamp = Timestamp.now(),
    val measuresAfterSleep: Long = 300,

    val waterOn: Boolean = true,
    val waterNotify: Boolean = true,
    val waterInterval: Long = 6600,
    val waterAlarm: Timestamp = Timestamp.now(),
    val waterAfterSleep: Long = 10*60L,

    val mealOn: Boolean = true,
    val mealNotify: Boolean = true,
    val mealInterval: Long = 3*3600 + 40*60L,
    val mealAlarm: Timestamp = Timestamp.now(),
    val mealAfterSleep: Long = 15L*60,
    val mealBeforeSleep: Long = 3600,
    val mealAskWater: Boolean = true,
    val mealSoonNotify: Boolean = true,
    val mealSoonOffset: Long = 20*60L,

    val passiveOn: Boolean = true,
    val passiveNotify: Boolean = true,
    val passiveSlots: List<Timeslot> = listOf(Timeslot()),

    val sleepStart: Timestamp? = null,
    val sleepEnd: Timestamp? = null
) {
    // Switches the reminder features on or off according to the course level
    fun byLevel(): Course = when(level) {
        // copy keeps every other field, so intervals and alarms survive a level change; level 0
        // leaves only the mentor on.
        0 -> this.copy(
            mentorOn = true,
            measuresOn = false,
            waterOn = false,
            mealOn = false,
            passiveOn = false
        )
        // Level 1 adds measures; any other level, including negative ones, reaches else and turns
        // all five features on.
        1 -> this.copy(
            mentorOn = true,
            measuresOn = true,
            waterOn = false,
            mealOn = false,
            passiveOn = false
        )
        else -> this.copy(
            mentorOn = true,
            measuresOn = true,
            waterOn = true,
            mealOn = true,
            passiveOn = true
        )
    }

    /**
     * Water goes from its default 6600 to 7200 and meal from 13200 to 14400 seconds,
     * mealAfterSleep from 900 to 1200, and mealBeforeSleep is reset to 3600; the on/off flags are
     * left as they are.
     */
    fun toStartReminder() = this.copy(
        waterInterval = 7200L,
        mealInterval = 4*3600L,
        mealAfterSleep = 20*60L,
        mealBeforeSleep = 3600L
    )
}
