/*
 * Holds one purchase's details with a Firebase timestamp; every field is nullable and defaults to
 * null.
 */
package ru.mellerex.fat.burner.domain.entities

import com.google.firebase.Timestamp

data class PurchaseData(
    val sku: String? = null,
    val orderId: String? = null,
    val timestamp: Timestamp? = null,
    val autoRenewing: Boolean? = null,
    val token: String? = null,
    val signature: String? = null
)
