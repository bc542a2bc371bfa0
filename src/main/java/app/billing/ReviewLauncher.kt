/*
 * Starts the in-app review flow on the given activity once a ReviewInfo arrives, using the
 * decorator's reviewManager.
 */
package app.billing

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewInfo

class ReviewLauncher(private val decorator: GooglePlayDecorator, private val activity: ComponentActivity) : Function1<ReviewInfo,Unit> {
    override fun invoke(reviewInfo: ReviewInfo) {
        decorator.reviewManager.launchReviewFlow(activity, reviewInfo)
    }
}
