// Stands in for Koin's Scope (R8 name).
package gp

typealias h_2 = org.koin.core.scope.Scope
