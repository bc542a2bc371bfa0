// Stands in for ActivityResultContracts.StartActivityForResult (R8 name).
package f

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
