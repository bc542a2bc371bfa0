// Stands in for Koin 3's KoinAppAlreadyStartedException, thrown with no argument; Koin 4.0.4 has only the final KoinApplicationAlreadyStartedException(String).
package org.koin.core.error

class KoinAppAlreadyStartedException : Exception("A Koin Application has already been started")
