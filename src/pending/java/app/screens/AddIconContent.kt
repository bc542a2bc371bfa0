package app.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.mellerex.fat.burner.R

private class AddIconContent : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Places the add icon in the top-end corner; a null contentDescription leaves it out of
        // accessibility announcements.
        Icon(
            painter = painterResource(R.drawable.ic_add_black_18dp),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.TopEnd),
        )
    }
}
