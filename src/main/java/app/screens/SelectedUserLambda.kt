package app.screens

class SelectedUserLambda(private val state: j0.w1_2<t.e2_2>) :
    () -> Any? {

    /**
     * state.value is read on every call, so it is never a stale value.
     */
    override fun invoke(): Any? = state.value.value
}
