/*
 * Composable lambda that shows the water calculator description. The resource id goes through
 * f_2.b and is parsed by rememberParsedHtml, and the result is passed to f8_2.c with the captured
 * TextStyle.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.timeutil.rememberParsedHtml
import app.ui.f8_2
import kotlin.jvm.functions.Function2
import ru.mellerex.fat.burner.R
import s1.f_2

class WaterTextContent(private val content: TextStyle) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // This is the standard Compose skip check: when no argument changed and the composer
        // allows skipping, the whole group is skipped.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // маска 131070: все параметры, кроме текста и стиля, по умолчанию
            f8_2.c(
                rememberParsedHtml(f_2.b(R.string.calc_water_text, p1), null, false, p1, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                content, p1, 0, 0, 131070
            )
        }
    }
}
