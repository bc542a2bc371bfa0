/*
 * Base for factories that hold a zo.a_2 definition and produce a T from an a_2 context.
 */
package ap

abstract class b_2<T>(val a: zo.a_2<T>) {
    abstract fun a(params: a_2): T
}
