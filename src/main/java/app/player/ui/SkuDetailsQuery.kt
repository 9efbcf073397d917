package app.player.ui

import android.text.TextUtils
import com.quang.mytv.activity.MainActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * Every path below reports through the same listener, except the thrown errors, and run() suspends
 * until that listener completes the deferred.
 */
class SkuDetailsQuery(
  private val activity: MainActivity,
  private val skuParams: h1.g_2
) {
  suspend fun run(): Any? {
    val billingClient = activity.billingClient
    val skuType = skuParams.a ?: throw IllegalArgumentException("SKU type must be set")
    val skuList = skuParams.b
      ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

    val deferred = CompletableDeferred<Any?>()
    val listener = h1.b_2(deferred)
    val clientImpl = billingClient as com.android.billingclient.api.b_2

    if (!clientImpl.a()) {
      listener.a(h1.n_2.l, null)
    } else if (TextUtils.isEmpty(skuType)) {
      s6.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
      listener.a(h1.n_2.f, null)
    } else {
      val skuItems = ArrayList<h1.o_2>()
      for (skuId in skuList as List<String>) {
        // An empty SKU id throws, unlike an empty SKU type, which is reported through the
        // listener.
        if (TextUtils.isEmpty(skuId)) {
          throw IllegalArgumentException("SKU must be set.")
        }
        skuItems.add(h1.o_2(skuId))
      }

      val future = clientImpl.f(
        h1.v_2(clientImpl, skuType, skuItems, listener),
        30000L,
        h1.q_2(listener, 1),
        clientImpl.b()
      )
      // With no future, the listener is completed here so await still returns.
      if (future == null) {
        listener.a(clientImpl.d(), null)
      }
    }
    return deferred.await()
  }
}
