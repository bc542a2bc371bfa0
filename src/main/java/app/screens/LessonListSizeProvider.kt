/*
 * Supplies the current count of lesson triples in the captured list.
 */
package app.screens

import kotlin.Triple

class LessonListSizeProvider(private val lessons: List<Triple<Int, Int, String>>) :
	() -> Int {
	override fun invoke(): Int = lessons.size
}
