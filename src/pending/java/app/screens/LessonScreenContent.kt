package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LessonScreenContent(private val owner: LessonScreen, private val changed: Int) :
	(Composer, Int) -> Unit {
	override fun invoke(composer: Composer, p2: Int) {
		// Ignores p2 and reuses the captured flags with the lowest bit set.
		owner.premiumContent(composer, updateChangedFlags(changed or 1))
	}
}
