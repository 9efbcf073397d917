/*
 * Wraps the Play Billing SKU details query as a suspend call. A listener completes a
 * CompletableDeferred with a Pair of the BillingResult and the details, and run awaits it,
 * returning that Pair as Any? for the caller to cast. A client that is not ready, or an empty SKU
 * type, completes it at once with an error code and null details, without querying.
 */
package app.player.ui

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.quang.mytv.activity.MainActivity
import kotlinx.coroutines.CompletableDeferred

class SkuDetailsQuery(
  private val activity: MainActivity,
  private val skuParams: SkuDetailsParams
) {
  suspend fun run(): Any? {
    val billingClient = activity.billingClient
    val skuType = skuParams.skuType ?: throw IllegalArgumentException("SKU type must be set")
    val skuList = skuParams.skusList
      ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

    val deferred = CompletableDeferred<Any?>()
    val listener = SkuDetailsResponseListener { result, details -> deferred.complete(Pair(result, details)) }

    if (!billingClient.isReady) {
      listener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build(), null)
    } else if (TextUtils.isEmpty(skuType)) {
      Log.w("BillingClient", "Please fix the input params. SKU type can't be empty.")
      listener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.DEVELOPER_ERROR).build(), null)
    } else {
      val skuItems = ArrayList<String>()
      // One empty id throws and ends run before any query is sent.
      for (skuId in skuList as List<String>) {
        if (TextUtils.isEmpty(skuId)) {
          throw IllegalArgumentException("SKU must be set.")
        }
        skuItems.add(skuId)
      }

      billingClient.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuItems).build(),
        listener
      )
    }
    // If the client never invokes the listener, this suspends until the calling coroutine is
    // cancelled.
    return deferred.await()
  }
}
