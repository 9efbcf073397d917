/*
 * Tests SkuDetailsQuery through the result of run, a Pair of a BillingResult and the details. The
 * activity comes from startMain. The first test keeps MainActivity's own client and expects
 * SERVICE_DISCONNECTED. The others swap in ConnectedClient to see what the query forwards and what
 * it refuses before reaching the client.
 */
package app.player.ui

import android.app.Activity
import com.android.billingclient.api.*
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.quang.mytv.activity.startMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SkuDetailsQuery on MainActivity's own billing client, and on a connected client the test sets up. */
@RunWith(RobolectricTestRunner::class)
class SkuDetailsQueryTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity, and a
     * swapped billingClient does not carry over to another test.
     */
    private val activity = startMain().get()

    private fun params(type: String, vararg skus: String) =
        SkuDetailsParams.newBuilder().setType(type).setSkusList(skus.toList()).build()

    /**
     * runBlocking waits for the suspending run. The cast lets the tests destructure the result
     * into its two parts.
     */
    private fun query(params: SkuDetailsParams) = runBlocking { SkuDetailsQuery(activity, params).run() } as Pair<*, *>

    /** Connected as far as the query knows; it records what it is asked and answers "item unavailable". */
    private class ConnectedClient : BillingClient() {
        // The last params given to querySkuDetailsAsync. It stays null if the query never reached
        // the client.
        var asked: SkuDetailsParams? = null
        override fun isReady() = true
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {
            asked = p
            // Answers synchronously with ITEM_UNAVAILABLE and no details, so the test can check
            // that this code is passed through unchanged.
            l.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE).build(), null)
        }
        override fun getConnectionState() = ConnectionState.CONNECTED
        // Members outside the query's path either throw or do nothing.
        override fun isFeatureSupported(f: String) = throw UnsupportedOperationException()
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams) = throw UnsupportedOperationException()
        @Deprecated("") override fun queryPurchases(t: String) = throw UnsupportedOperationException()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {}
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {}
        override fun endConnection() {}
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) {}
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
        override fun startConnection(l: BillingClientStateListener) {}
    }

    @Test
    fun mainActivityClientAnswersDisconnectedForTwoSkus() {
        val (result, details) = query(params("inapp", "vip_month", "vip_year"))
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, (result as BillingResult).responseCode)
        assertNull(details)
    }

    @Test
    fun refusesParamsWithoutTypeAndEmptySkuIds() {
        // Params built with no type are refused with this message even while the client is still
        // MainActivity's disconnected one.
        assertEquals("SKU type must be set", assertThrows(IllegalArgumentException::class.java) { query(SkuDetailsParams()) }.message)
        activity.billingClient = ConnectedClient()
        // With a client reporting ready, one empty id among valid ones is still refused, with its
        // own message.
        assertEquals("SKU must be set.", assertThrows(IllegalArgumentException::class.java) { query(params("inapp", "vip_month", "")) }.message)
    }

    @Test
    fun connectedClientIsAskedOnlyWithAType() {
        val client = ConnectedClient()
        activity.billingClient = client
        // An empty type string is expected to produce DEVELOPER_ERROR, and the null asked shows
        // the client was never called.
        assertEquals(BillingResponseCode.DEVELOPER_ERROR, (query(params("", "vip_month")).first as BillingResult).responseCode)
        assertNull(client.asked)
        val (result, _) = query(params("subs", "vip_month", "vip_year"))
        assertEquals(BillingResponseCode.ITEM_UNAVAILABLE, (result as BillingResult).responseCode)
        // The type and both ids are expected to be forwarded unchanged and in their original
        // order.
        assertEquals("subs", client.asked!!.skuType)
        assertEquals(listOf("vip_month", "vip_year"), client.asked!!.skusList)
    }
}
