/*
 * Runs the given Course supplier when invoked and discards the Course it returns.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.Course

class CourseProvider(private val provider: () -> Course) : () -> Unit {
	override fun invoke() {
		provider()
	}
}
