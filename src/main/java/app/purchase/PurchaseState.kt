/*
 * Holds Compose mutable state for the purchase flow: flags for processing, purchasing, restoring
 * and loading, the current purchase data, and a pair of SkuDetails lists. Composables that read
 * these values recompose when they change. The validity check falls back to the presenter's
 * profile when no purchase data is held here.
 */
package app.purchase

import androidx.compose.runtime.mutableStateOf
import app.coach2.AppPresenter
import com.android.billingclient.api.SkuDetails
import java.util.Date
import ru.mellerex.fat.burner.domain.entities.PurchaseData

/**
 * Класс для хранения временных состояний процесса покупки
 */
class PurchaseState(val presenter: AppPresenter) {
 
   val isProcessing = mutableStateOf(false)
   val isPurchasing = mutableStateOf(false)
   val isRestoring = mutableStateOf(false)
   var lastCheckTime = Date().time - 120000 // Начинаем с минус 2 минуты
   val isLoaded = mutableStateOf(false)
   val isLoading = mutableStateOf(false)
   val purchaseData = mutableStateOf<PurchaseData?>(null)
   @JvmField
   val skuPairs = mutableStateOf<Pair<List<SkuDetails>, List<SkuDetails>>>(Pair(listOf(), listOf()))
 
   /**
    * Returns false only when local purchaseData is null and the profile has neither purchaseData
    * nor mentorTkfId; any one of the three being present gives true.
    */
   fun isPurchaseDataValid(): Boolean {
       if (purchaseData.value == null) {
           if (presenter.stateHolder.getProfile().purchaseData == null &&
               presenter.stateHolder.getProfile().mentorTkfId == null
           ) {
               return false
           }
       }
       return true
   }
     
     fun getSkuPairs(): Pair<List<SkuDetails>, List<SkuDetails>> {
         return skuPairs.value
     }
}
