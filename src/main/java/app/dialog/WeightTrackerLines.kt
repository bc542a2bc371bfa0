package app.dialog

import com.github.mikephil.charting.data.Entry

/**
 * Data within the chart.
 */
data class WeightTrackerLines(
    val weight: ArrayList<Entry> = arrayListOf(),
    val fatMass: ArrayList<Entry> = arrayListOf(),
    val fatPercent: ArrayList<Entry> = arrayListOf(),
    val waterMass: ArrayList<Entry> = arrayListOf(),
    val waterPercent: ArrayList<Entry> = arrayListOf(),
    val muscleMass: ArrayList<Entry> = arrayListOf(),
    val musclePercent: ArrayList<Entry> = arrayListOf(),
    val boneMass: ArrayList<Entry> = arrayListOf(),
    val bonePercent: ArrayList<Entry> = arrayListOf(),
    val visceralMass: ArrayList<Entry> = arrayListOf(),
    val visceralPercent: ArrayList<Entry> = arrayListOf()
)
