/*
 * Draws the small rounded bar that marks the top of a bottom sheet, centred in a full-width row
 * with 12 dp of padding above and below.
 */
package app.measure.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The drag handle at the top of a bottom sheet.
 */
@Composable
fun SheetHeader() {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        // A 32 by 4 dp box with CircleShape gets fully rounded ends. Its surface content colour at
        // disabled alpha makes it a faint grip rather than a control.
        Box(
            Modifier
                .size(width = 32.dp, height = 4.dp)
                .background(MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled), CircleShape)
        )
    }
}
