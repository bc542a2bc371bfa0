// Stands in for androidx.compose.foundation.layout.BoxScope, the scope of the bottom-sheet content lambdas.
package app.sheet

typealias SheetScope = androidx.compose.foundation.layout.BoxScope
