/*
 * Zero-argument callback forwarding each call to the captured scheduler's finishSleep.
 */
package app.screens

import app.billing.CourseScheduler

internal class StopSleepReference(private val scheduler: CourseScheduler) : () -> Unit {
    override fun invoke() {
        scheduler.finishSleep()
    }
}
