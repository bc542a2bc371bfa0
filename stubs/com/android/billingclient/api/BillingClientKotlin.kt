// Stand-in for billing-ktx (not served): the suspend calls on BillingClient and their result holders.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

/**
 * These call the synchronous methods straight away and never suspend, unlike billing-ktx, which
 * waits for the Play service's callback.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = skuDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    purchases(params.productType)?.let { PurchasesResult(billingResult(BillingClient.BillingResponseCode.OK), it) }
        ?: PurchasesResult(billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED), emptyList())

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    purchases(params.productType)
        ?.let { list -> PurchaseHistoryResult(billingResult(BillingClient.BillingResponseCode.OK), list.map { PurchaseHistoryRecord(it.originalJson, it.signature) }) }
        ?: PurchaseHistoryResult(billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED), null)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)
