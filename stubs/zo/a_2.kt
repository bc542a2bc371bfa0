// Stands in for Koin's BeanDefinition (R8 name) of a single: d = its definition; hands on to a real org.koin.core.definition.BeanDefinition.
package zo

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

class a_2<T>(scopeQualifier: Qualifier, primaryType: KClass<*>, val d: Function2<org.koin.core.scope.Scope, dp.a_2, T>) {
    val definition = BeanDefinition<T>(
        scopeQualifier, primaryType, null, { parameters -> d(this, dp.a_2(parameters.values)) }, Kind.Singleton
    )

    override fun toString() = definition.toString()
}
