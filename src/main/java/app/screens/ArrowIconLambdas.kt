/*
 * Holds two composable lambdas that each draw the forward arrow icon with a null content
 * description, so accessibility services do not announce it.
 */
package app.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.mellerex.fat.burner.R

object ArrowIconLambdas {
    val lambdaArrowIcon1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_arrow_forward_24px),
            contentDescription = null,
        )
    }

    /**
     * Draws the same drawable as lambdaArrowIcon1; each is created once with the object.
     */
    val lambdaArrowIcon2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_arrow_forward_24px),
            contentDescription = null,
        )
    }
}
