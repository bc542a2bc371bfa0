package app.coach

import com.google.firebase.Timestamp

/**
 * Rounds down to the five-minute mark and drops the nanoseconds: 610 s gives 600, and 600 stays.
 */
fun floorToFiveMinutes(timestamp: Timestamp): Timestamp =
    Timestamp(timestamp.seconds - timestamp.seconds % 300, 0)
