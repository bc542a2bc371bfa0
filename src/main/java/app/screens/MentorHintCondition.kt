/*
 * True when refreshCount is above zero and countProvider returns 0; when refreshCount is not above
 * zero, countProvider is not called.
 */
package app.screens

import app.coach2.AppPresenter

class MentorHintCondition(private val viewModel: AppPresenter, private val countProvider: kotlin.jvm.functions.Function0<kotlin.Int>) : kotlin.jvm.functions.Function0<Boolean> {
    
    override fun invoke(): Boolean {
        return viewModel.navigator.refreshCount > 0 && countProvider() == 0
    }
}
