package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.rng.RandomBase

class ThreadLocalRandomSource : RandomBase() {

    /**
     * Simply returns [ThreadLocalRandom.current].
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * Generates a random number in range from [from] to [until],
     * lower bound included, upper bound excluded.
     *
     * @param from minimum bound (included)
     * @param until maximum bound (not included)
     *
     * @return generated number
     */
    override fun nextInt(from: Int, until: Int): Int {
        // Throws IllegalArgumentException unless from is less than until, so an empty range such
        // as (5, 5) fails.
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
