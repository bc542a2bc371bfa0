package app.coach

/**
 * Sign-in outcomes reported to the presenter. AppPresenter.showError picks its dialog by ordinal,
 * so the order matters.
 */
enum class AuthOutcome {
    AUTH_GUEST,
    AUTH_GOOGLE,
    AUTH_GOOGLE_CANCEL,
    EXIT_GOOGLE,
    AUTH_LINK,
    AUTH_LINK_USED
}
