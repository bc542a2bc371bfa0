// Stands in for Koin's logger Level (R8 name).
package bp

typealias b_2 = org.koin.core.logger.Level
