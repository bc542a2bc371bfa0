/*
 * Holds one list of chart Entry points for each body girth and one for fat. Every list starts
 * empty. The lists are mutable ArrayLists, so callers add points in place even though the
 * references are val.
 */
package app.dialog

import com.github.mikephil.charting.data.Entry

data class GirthsTrackerLines(
    val dummy: List<Entry> = listOf(),
    val neck: ArrayList<Entry> = arrayListOf(),
    val chestMax: ArrayList<Entry> = arrayListOf(),
    val chestTop: ArrayList<Entry> = arrayListOf(),
    val chestBottom: ArrayList<Entry> = arrayListOf(),
    val waist: ArrayList<Entry> = arrayListOf(),
    val abdomen: ArrayList<Entry> = arrayListOf(),
    val buttocks: ArrayList<Entry> = arrayListOf(),
    val shoulderTop: ArrayList<Entry> = arrayListOf(),
    val shoulderMax: ArrayList<Entry> = arrayListOf(),
    val forearmMax: ArrayList<Entry> = arrayListOf(),
    val wrist: ArrayList<Entry> = arrayListOf(),
    val hipTop: ArrayList<Entry> = arrayListOf(),
    val hipMiddle: ArrayList<Entry> = arrayListOf(),
    val hipBottom: ArrayList<Entry> = arrayListOf(),
    val knee: ArrayList<Entry> = arrayListOf(),
    val shin: ArrayList<Entry> = arrayListOf(),
    val ankle: ArrayList<Entry> = arrayListOf(),
    val fat: ArrayList<Entry> = arrayListOf()
)
