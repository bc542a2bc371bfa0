// Stands in for Koin's ParametersHolder (R8 name), made from a list of values (null: none).
package dp

import org.koin.core.parameter.ParametersHolder

class a_2(values: List<Any?>?) : ParametersHolder(values.orEmpty().toMutableList())
