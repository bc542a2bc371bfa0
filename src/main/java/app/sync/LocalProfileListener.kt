/*
 * Takes the finished task of the user document's d(3) call and tries to turn it into a Profile.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import ru.mellerex.fat.burner.domain.entities.Profile
import tb.f_2

internal class LocalProfileListener(
	private val user: FirebaseUser,
	private val userGateway: SyncRepository
) : OnCompleteListener<f_2>
{
	override fun onComplete(localProfileTask: Task<f_2>)
	{
		with(localProfileTask)
		{
			val localProfile = when
			{
				// Yields null when the task failed, a() is false or mapping gives null.
				isSuccessful && (result as f_2).a() ->
				{
					((result as f_2?)?.d(Profile::class.java))
				}
				else -> null
			}
			// If no profile was found and C0() is false, it asks again through d(1); otherwise
			// even a null profile goes to syncProfile.
			if (localProfile == null && !user.C0())
			{
				// If userDocument() is null, nothing further happens and syncProfile is not
				// called.
				userGateway.userDocument()?.d(1)?.addOnCompleteListener(ProfileTaskListener(userGateway))
			} else userGateway.syncProfile(localProfile)
		}
	}
}
