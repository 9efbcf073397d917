/*
 * Shows the match list held in MainActivity.list in a swipe-refresh list and opens
 * PlaySoccerActivity for matches that have streams. onCreateView builds SoccerBinding by hand, and
 * onViewCreated relies on it, so view creation must succeed first. The adapter gets a fresh copy
 * of the shared list at start and again on every MatchUpdateEvent from the event bus. That
 * subscription is kept in a field and disposed in onDestroy.
 */
package app.fragment

import ui.adapter.MatchAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bus.EventBus
import com.quang.mytv.activity.MainActivity
import com.quang.mytv.activity.PlaySoccerActivity
import com.quang.thethao.tintuc.R
import databinding.SoccerBinding
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import model.MatchUpdateEvent

class SoccerFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SoccerBinding

    private val adapter = MatchAdapter()

    /**
     * Null until onViewCreated subscribes, so the dispose call in onDestroy is null-safe.
     */
    private var subscription: Disposable? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_soccer, container, false)
        // Binds the inflated layout, failing when a required child view is missing
        var id = R.id.listMatch
        // The id is kept in a var so the exception names whichever lookup failed: if listMatch is
        // found but swipeRefresh is not, id already holds R.id.swipeRefresh when the throw runs.
        val listMatch = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (listMatch != null) {
            id = R.id.swipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
            if (swipeRefresh != null) {
                // Assumes the layout root is a RelativeLayout; any other root type throws
                // ClassCastException here.
                val root = view as RelativeLayout
                binding = SoccerBinding(root, listMatch, swipeRefresh)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle Processing Between Adapter and Activity
        binding.swipeRefresh.isRefreshing = true
        // The spinner starts on and turns off at once only when matches are already loaded;
        // otherwise it stays on until the first MatchUpdateEvent.
        if (MainActivity.list.isNotEmpty()) binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.setOnRefreshListener {

        }
        adapter.submitList(ArrayList(MainActivity.list))
        adapter.listener = object : MatchAdapter.MatchClickListener {
            override fun onItemClick(clickedView: View?, position: Int) {
                try {
                    // The position indexes MainActivity.list directly, so it relies on the
                    // adapter's order matching that list; a bad index is caught below and only
                    // printed.
                    if (MainActivity.list[position].streams.isNotEmpty()) {
                        val intent = Intent(requireContext(), PlaySoccerActivity::class.java)
                        intent.putExtra("position", position)
                        startActivity(intent)
                    } else {
                        Toast.makeText(view.context, "Trận đấu chưa bắt đầu", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.listMatch.adapter = adapter

        // The event's payload is ignored: each event only resubmits a new copy of
        // MainActivity.list and stops the spinner.
        subscription = EventBus.getInstance().listen(MatchUpdateEvent::class.java).subscribe {
            // lifecycleScope runs on the main dispatcher, so the adapter and spinner are touched
            // on the main thread whatever thread emitted the event.
            lifecycleScope.launch {
                adapter.submitList(ArrayList(MainActivity.list))
                binding.swipeRefresh.isRefreshing = false
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
