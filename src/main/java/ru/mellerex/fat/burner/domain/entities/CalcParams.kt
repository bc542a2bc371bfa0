/*
 * Calculator output fields layered on ActionParams, so any calculator's parameters fit
 * Action.params.
 */
package ru.mellerex.fat.burner.domain.entities

open class CalcParams(
    var result: CalcResult? = null,
    var value: Double? = null
) : ActionParams()
