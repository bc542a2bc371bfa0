/*
 * Opens a calculator result screen. It calls the second supplier of a pair that is set late, and
 * stops if that supplier gives no result. Otherwise it logs the result's calcId under
 * calculator_result and then navigates to that result.
 */
package app.screens

import app.coach2.AppPresenter
import kotlin.jvm.internal.Ref
import ru.mellerex.fat.burner.domain.entities.CalcParams

class CalcResultOpener(
    private val resultPairRef: Ref.ObjectRef<Pair<() -> CalcParams, () -> CalcParams>>,
    private val presenter: AppPresenter,
) : () -> Unit {
    override fun invoke() {
        // resultPair is assigned late; reading it before that is an error
        val resultPair = resultPairRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property resultPair has not been initialized")
        // A null result ends the call here, so nothing is logged and no navigation happens.
        val result = resultPair.second.invoke().result
            ?: return
        val s = result.calcId
        presenter.onNotificationAction("calculator_result", s)
        presenter.navigator.navigateTo(CalcResultItem(result))
    }
}
