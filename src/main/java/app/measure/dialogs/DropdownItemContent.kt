/*
 * On each row invocation, passes label as the text argument of f8_2.b, unless the changed mask
 * test routes to composer.j().
 */
package app.measure.dialogs

import app.ui.f8_2

import j0.k_2

import androidx.compose.foundation.layout.RowScope

class DropdownItemContent(val label: String) : Function3<RowScope, k_2, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: k_2, changed: Int) {
        // Mask 0x51 keeps bits 0, 4 and 6, so changed = 16 matches while 17 or 80 do not.
        if ((changed and 0x51) == 16 && composer.b()) {
            composer.j()
        } else {
            f8_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }

}
