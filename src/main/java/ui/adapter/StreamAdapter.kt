/*
 * Lists streams as numbered live entries. The label comes from the row position, not the stream
 * data, and every row shows the live drawable. ListAdapter diffs submitted lists by equality
 * alone, and clicks pass the position to the optional listener.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quang.thethao.tintuc.R
import app.model.Stream

class StreamAdapter : ListAdapter<Stream, StreamAdapter.StreamViewHolder>(diffCallback) {

    var listener: StreamClickListener? = null

    override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
        try {
            // Labels are 1-based: position 0 shows 1 and position 2 shows 3.
            holder.nameView.text = "Trực tiếp ${position + 1}"
            // Glide.with(View) ties the load to the lifecycle of the screen that holds the row.
            Glide.with(holder.itemView).load(R.drawable.live).into(holder.liveIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stream, parent, false).let {
                StreamViewHolder(it)
            }
    }

    inner class StreamViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val nameView: TextView
        val liveIcon: ImageView

        init {
            view.setOnClickListener(this)

            nameView = view.findViewById(R.id.tvName)
            liveIcon = view.findViewById(R.id.imvLive)
        }

        //Item onClick
        override fun onClick(view: View) {
            // Position may be RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Stream>() {
            override fun areContentsTheSame(oldItem: Stream, newItem: Stream): Boolean {
                // Content counts as unchanged only when the two streams are equal.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Stream, newItem: Stream): Boolean {
                // Identity also uses full equality, so a stream whose fields change is treated as
                // removed and inserted, not updated in place.
                return oldItem == newItem
            }

        }
    }

    interface StreamClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
