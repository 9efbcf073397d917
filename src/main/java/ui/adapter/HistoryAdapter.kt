/*
 * Shows history entries with a title, optional content, time and preview image. ListAdapter diffs
 * each submitted list: rows are paired by id and compared by their full Gson JSON. Empty content
 * hides its text line. Images load through Glide, which shows a placeholder until they arrive.
 * Clicks forward the adapter position to the optional listener.
 */
package ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quang.thethao.tintuc.R
import app.model.History

class HistoryAdapter : ListAdapter<History, HistoryAdapter.HistoryViewHolder>(diffCallback) {

    var listener: HistoryClickListener? = null

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        try {
            holder.titleView.text = currentList[position].title
            // GONE removes the empty content line from the layout. VISIBLE must be set again in
            // the other branch because a recycled row may have been hidden by an earlier entry.
            if (currentList[position].content.isEmpty()) {
                holder.content.visibility = View.GONE
            } else {
                holder.content.visibility = View.VISIBLE
                holder.content.text = currentList[position].content
            }
            holder.timeView.text = currentList[position].time

            // The image string is parsed as a URI, and Glide shows the preview drawable until the
            // load finishes.
            val glide = Glide.with(holder.itemView.context)
            glide.asDrawable()
                .load(Uri.parse(currentList[position].image))
                .placeholder(R.drawable.preview)
                .into(holder.preview)

        } catch (e: Exception) {
            // Any exception here is printed, and the row keeps whatever was set before the
            // failure.
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false).let {
                HistoryViewHolder(it)
            }
    }

    inner class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val preview: ImageView
        val titleView: TextView
        val content: TextView
        val timeView: TextView

        init {
            view.setOnClickListener(this)

            preview = view.findViewById(R.id.imvPreview)
            titleView = view.findViewById(R.id.tvTitle)
            content = view.findViewById(R.id.tvContent)
            timeView = view.findViewById(R.id.tvTime)
        }

        //Item onClick
        override fun onClick(view: View) {
            // Position may be RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<History>() {

            override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
                // Serializes both entries with Gson, so every serialized field counts as content.
                // A new Gson instance is built for each side on every call.
                return Gson().toJson(oldItem) == Gson().toJson(newItem)
            }

            override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
                // Identity is the id alone, so entries with equal ids but different JSON are
                // rebound in place.
                return oldItem.id == newItem.id
            }

        }
    }

    interface HistoryClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
