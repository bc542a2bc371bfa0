package app.coach

import calculation.isCorrectDecimalString

/**
 * True for a number or decimal text above zero; null, zero and malformed text are no measure.
 */
fun isValidMeasure(value: Any?): Boolean = value.isCorrectDecimalString()
