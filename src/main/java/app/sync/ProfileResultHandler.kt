/*
 * Passes a Profile to onProfile only when snapshot.a() is true and d() yields a non-null Profile.
 * In every other case the optional onEmpty runs, or nothing happens when onEmpty is null.
 */
package app.sync

import ru.mellerex.fat.burner.domain.entities.Profile

internal class ProfileResultHandler(
    private val onProfile: (Profile) -> Unit,
    private val onEmpty: (() -> Unit)?
) : (tb.f_2) -> Unit {
    override fun invoke(snapshot: tb.f_2) {
        val profile = if (snapshot.a()) snapshot.d(Profile::class.java) else null
        if (profile != null) {
            onProfile(profile)
        } else {
            onEmpty?.invoke()
        }
    }
}
