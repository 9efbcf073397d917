/*
 * Shows the channel list held in MainActivity.channels in a swipe-refresh list and starts
 * PlayActivity with the chosen channel's data. onCreateView builds TvBinding by hand, and
 * onViewCreated depends on that binding. The adapter gets a new copy of the shared list at start
 * and on every ChannelUpdateEvent. That subscription is disposed in onDestroy.
 */
package app.fragment

import ui.adapter.ChannelAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bus.EventBus
import com.quang.mytv.activity.MainActivity
import com.quang.mytv.activity.PlayActivity
import com.quang.thethao.tintuc.R
import databinding.TvBinding
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import model.ChannelUpdateEvent

class TvFragment : Fragment() {
    /**
     * Set only in onCreateView; any earlier access fails as an uninitialized lateinit.
     */
    private lateinit var binding: TvBinding

    private val adapter = ChannelAdapter()

    /**
     * Null until onViewCreated subscribes; the safe call in onDestroy covers that case.
     */
    private var subscription: Disposable? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tv, container, false)
        // Binds the inflated layout, failing when a required child view is missing
        var id = R.id.listChannel
        // id tracks the lookup in progress, so the exception below reports the first missing view,
        // either listChannel or swipeRefresh.
        val listChannel = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (listChannel != null) {
            id = R.id.swipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
            if (swipeRefresh != null) {
                // The cast requires a RelativeLayout root, otherwise a ClassCastException is
                // thrown.
                val root = view as RelativeLayout
                binding = TvBinding(root, listChannel, swipeRefresh)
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
        // The spinner stays on only while no channels are loaded; a later ChannelUpdateEvent turns
        // it off.
        if (MainActivity.channels.isNotEmpty()) binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.setOnRefreshListener { }
        adapter.submitList(ArrayList(MainActivity.channels))
        adapter.listener = object : ChannelAdapter.ChannelClickListener {
            override fun onItemClick(view: View?, position: Int) {
                try {
                    val intent = Intent(requireContext(), PlayActivity::class.java)
                    // The links are copied into an ArrayList because putStringArrayListExtra
                    // accepts only that type; the index is assumed to match the adapter's order,
                    // and a bad one is caught below.
                    intent.putStringArrayListExtra("links", ArrayList(MainActivity.channels[position].links))
                    // The agent extra is added only when present, so the receiver finds no "agent"
                    // key for channels without one.
                    if (MainActivity.channels[position].agent != null) intent.putExtra(
                        "agent", MainActivity.channels[position].agent)
                    intent.putExtra("title", MainActivity.channels[position].name)
                    intent.putExtra("position", position)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Lets RecyclerView skip remeasuring itself when adapter content changes.
        binding.listChannel.setHasFixedSize(true)
        binding.listChannel.adapter = adapter

        // Each ChannelUpdateEvent, whatever its payload, resubmits a new copy of
        // MainActivity.channels and stops the spinner.
        subscription = EventBus.getInstance().listen(ChannelUpdateEvent::class.java).subscribe {
            // lifecycleScope runs on the main dispatcher, keeping view updates on the main thread.
            lifecycleScope.launch {
                adapter.submitList(ArrayList(MainActivity.channels))
                binding.swipeRefresh.isRefreshing = false
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
