package app.screens

import app.ui.TextButtons
import kotlinx.coroutines.CoroutineScope
import ru.mellerex.fat.burner.R

class TipsButtonsRow(
    private val scope: CoroutineScope,
    navigator: z.o0_2,
    private val tips: List<Triple<Int?, Int, String>>
) : (x.w1_2, j0.k_2, Int) -> Unit {

    /**
     * Assigning navigator to a z.m0_2 field compiles only because z.o0_2 is a subtype of it.
     */
    private val navigator: z.m0_2 = navigator

    override fun invoke(receiver: x.w1_2, composer: j0.k_2, changed1: Int) {
        // The 0x51 mask equal to 16 is the skip case, and even then only when b() is true.
        if ((changed1 and 0x51) == 16 && composer.b()) {
            composer.j()
        } else {
            // Prev and next get separate handlers that share the same scope, navigator and tips.
            TextButtons.labeled(
                s1.f_2.b(R.string.coach_task_details_tips_prev, composer),
                null, false, 0L, null,
                LaunchSaveTask(scope, navigator, tips),
                composer, 0, 30
            )
            TextButtons.labeled(
                s1.f_2.b(R.string.coach_task_details_tips_next, composer),
                null, false, 0L, null,
                ScopedSaveLauncher(scope, navigator, tips),
                composer, 0, 30
            )
        }
    }
}
