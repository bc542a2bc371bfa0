// Stands in for ActivityResultContracts.RequestPermission (R8 name).
package f

typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
