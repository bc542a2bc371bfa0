// Stands in for ActivityResultLauncher (R8 name).
package androidx.activity.result

typealias b_2<I> = ActivityResultLauncher<I>
