/*
 * Orders StudyPart by whether level is below threshold and StudyLesson by isDone, with false first
 * and other types counting as false. For example, with threshold 3, level 5 sorts before level 1.
 */
package app.screens

import app.content.StudyLesson
import app.content.StudyPart

internal class ThresholdComparator<T>(private val threshold: Int) : Comparator<T>
{

  override fun compare(o1: T, o2: T): Int
  {
    val p1 = when (o1)
    {
      is StudyPart -> o1.level < threshold
      is StudyLesson -> o1.isDone
      else -> false
    }
    val p2 = when (o2)
    {
      is StudyPart -> o2.level < threshold
      is StudyLesson -> o2.isDone
      else -> false
    }
    return compareValues(p1, p2)
  }
}
