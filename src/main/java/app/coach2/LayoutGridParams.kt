/*
 * Holds the grid values computed in CourseScreen and derives from them a content width and a
 * reduced column count.
 */
package app.coach2

import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

data class LayoutGridParams(
  val screenWidth: Dp,
  val screenType: ScreenType,
  val columnsAmount: Int,
  val gutter: Int,
  val cellSize: Float
) {

  fun computeCellSize() : Float = if (screenType == ScreenType.XSMALL) {
    screenWidth.value
  } else {
    // Content is the full grid width, capped by six cells held within 600 to 900. Example: width
    // 1600 gives 12 cells of 133.3, so min(1600, 800) = 800.
    min(columnsAmount * cellSize, min(max(600f, 6 * cellSize), 900f))
  }

  fun computeColumns() : Int  {
    // Drops one column at a time, widening cells to keep the total width; 4 columns of 150 become
    // 3 of 200, and then recursion stops.
    return if (cellSize < 150f || (columnsAmount > 3 && cellSize < 200)) {
      LayoutGridParams(
        screenWidth = screenWidth,
        screenType = screenType,
        columnsAmount = columnsAmount - 1,
        gutter = gutter,
        cellSize = (columnsAmount * cellSize / (columnsAmount - 1))
      ).computeColumns()
    } else {
      columnsAmount
    }
  }

}
