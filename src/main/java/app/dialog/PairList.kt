package app.dialog

/**
 * Just a list of int pairs.
 */
data class PairList(
    val list: List<Pair<Int, Int>>
)
