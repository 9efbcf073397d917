/*
 * Lists episodes by label in a plain RecyclerView.Adapter that does no diffing. Clicks pass the
 * row position to the optional listener.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quang.thethao.tintuc.R
import app.model.Episode

class EpisodeAdapter(listEpisode: List<Episode>) :
    RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {

    var listener: EpisodeClickListener? = null
    /**
     * Assigning a new list here does not notify RecyclerView; nothing in this class calls a notify
     * method, so rows update only when the caller does.
     */
    var episodes: List<Episode> = listEpisode


    override fun getItemCount(): Int {
        // The row count is read from episodes on each call, so it follows whatever list is
        // currently assigned.
        return episodes.size
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        try {
            // Binding errors are printed and leave the row showing its previous label.
            val data = episodes[position]

            holder.nameView.text = data.label

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_episode, parent, false).let {
                EpisodeViewHolder(it)
            }
    }

    inner class EpisodeViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val nameView: TextView

        init {
            view.setOnClickListener(this)

            nameView = view.findViewById(R.id.tvName)
        }

        //Item onClick
        override fun onClick(view: View) {
            // Position may be RecyclerView.NO_POSITION (-1) while the list is changing; it is
            // passed on unchanged.
            listener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    interface EpisodeClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
