// Stand-in for MPAndroidChart's ChartData, LineData and BarData (MPAndroidChart is not served): the data sets of a chart (i), their count (c()) and lookup by index (b()).
package com.github.mikephil.charting.data

abstract class ChartData<T : DataSet<out Entry>>(dataSets: List<T>) {
    @JvmField val i: List<T> = dataSets

    fun c() = i.size
    fun b(index: Int): T? = i.getOrNull(index)
}

class LineData(dataSets: List<LineDataSet>) : ChartData<LineDataSet>(dataSets)

class BarData(vararg dataSets: BarDataSet) : ChartData<BarDataSet>(dataSets.toList()) {
    val barWidth = 0.85f
}
