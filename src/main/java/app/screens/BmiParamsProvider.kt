/*
 * Supplies a fresh BmiParams instance, typed as Any, on each invocation.
 */
package app.screens

import ru.mellerex.fat.burner.domain.entities.BmiParams

object BmiParamsProvider : () -> Any{
    override fun invoke(): Any {
        return BmiParams()
    }
}
