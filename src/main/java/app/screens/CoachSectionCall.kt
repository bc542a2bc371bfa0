package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import z0.v_2

class CoachSectionCall(
    private val title: String,
    private val style: AnnotatedString,
    private val subtitle: String,
    private val leadingIcon: v_2?,
    private val trailingIcon: v_2?,
    private val width: Int?,
    private val height: Int?,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Forwards every argument unchanged to DrawCardButton; null icons and sizes pass through
        // as null.
        DrawCardButton(title, style, subtitle, leadingIcon, trailingIcon, width, height, onClick)
    }
}
