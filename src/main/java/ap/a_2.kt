/*
 * Carries the wo.b_2 value, a Koin scope and an optional dp.a_2 into instance creation.
 */
package ap
import org.koin.core.scope.Scope

class a_2(
    koin: wo.b_2,
    scope: Scope,
    val c: dp.a_2?
) {
    val a: wo.b_2 = koin
    val b: Scope = scope
}
