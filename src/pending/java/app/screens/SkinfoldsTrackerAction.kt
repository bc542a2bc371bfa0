package app.screens

import ru.mellerex.fat.burner.R
import ru.mellerex.fat.burner.domain.entities.Action

/**
 * The action may be null; the no-argument constructor passes null to ActionSection.
 */
class SkinfoldsTrackerAction : ActionSection {

    constructor() : super(null)

    constructor(action: Action?) : super(action)

    override fun Content(composer: j0.k_2?, changed: Int) {
        val restartComposer = composer!!.r(1915527375)
        var dirty = changed
        // When the low bits of changed are zero, l(this) decides the value, 4 or 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.l(this)) 4 else 2) or changed
        }
        if ((dirty and 0xb) == 2 && restartComposer.b()) {
            restartComposer.j()
        } else {
            // Only the bits for this object, dirty and 0xe, are passed on to the entry.
            SkinfoldsScreen.SkinfoldsEntry(this, restartComposer, dirty and 0xe)
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Re-runs this content when the scope is recomposed
            scope.d = { nextComposer: j0.k_2, _: Int ->
                Content(nextComposer, androidx.compose.foundation.lazy.layout.h_2.n(changed or 1))
            }
        }
    }

    override fun title(composer: j0.k_2?): String {
        composer!!.z(-2129275996)
        val title = s1.f_2.b(R.string.tracking_skinfolds_action_title, composer)
        composer.I()
        return title
    }
}
