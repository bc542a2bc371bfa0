/*
 * Turns a finished document task into a Profile and passes it to syncProfile on every path.
 */
package app.sync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ru.mellerex.fat.burner.domain.entities.Profile
import tb.f_2

internal class ProfileTaskListener(private val userGateway: SyncRepository): OnCompleteListener<f_2>
{
	override fun onComplete(profileTask: Task<f_2>)
	{
		with(profileTask)
		{
			val profile = when
			{
				// The profile is null when the task failed, a() is false or mapping gives null.
				isSuccessful && (result as f_2).a() ->
				{
					((result as f_2?)?.d(Profile::class.java))
				}
				else -> null
			}
			userGateway.syncProfile(profile)
		}
	}
}
