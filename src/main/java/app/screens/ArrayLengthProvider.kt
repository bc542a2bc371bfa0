/*
 * Reports the size of a fixed CourseSetType array as a zero-argument function, reading the length
 * anew on each call.
 */
package app.screens

import app.dialog.CourseSetType

internal class ArrayLengthProvider(
	private val items: Array<CourseSetType>,
) : () -> Int {
	override fun invoke(): Int = items.size
}
