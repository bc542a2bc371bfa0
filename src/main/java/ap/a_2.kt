package ap

/**
 * Bundles what one creation call needs; a null c is replaced later.
 */
class a_2(
    koin: wo.b_2,
    scope: gp.h_2,
    val c: dp.a_2?
) {
    val a: wo.b_2 = koin
    val b: gp.h_2 = scope
}
