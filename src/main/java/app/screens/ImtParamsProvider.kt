/*
 * Supplies a new BmiParams instance, typed as Any, each time it is invoked.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.BmiParams

object ImtParamsProvider : () -> Any {
    override fun invoke(): Any {
        return BmiParams()
    }
}
