/*
 * Holds the AppPresenter that the Google sign-in callbacks use for analytics and errors.
 */
package app.billing

import app.coach2.AppPresenter

class GoogleAuthController(val presenter: AppPresenter)
