package app.coach

/**
 * The Google account result handed to SyncRepository.showState.
 */
data class GoogleSignInData(
    val idToken: String,
    val accountName: String?
)
