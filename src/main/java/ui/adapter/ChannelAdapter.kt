/*
 * Shows channels in a RecyclerView list. ListAdapter holds currentList, the diff callback decides
 * which rows change, and binding fills each row's icon, favorite heart and accessibility label.
 * Clicks reach the optional listener with the row's adapter position, which the caller maps back
 * to a channel.
 */
package ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quang.thethao.tintuc.R
import app.model.Channel

class ChannelAdapter : ListAdapter<Channel, ChannelAdapter.ChannelViewHolder>(diffCallback) {

    /**
     * Set by the caller; while it is null, row clicks do nothing.
     */
    var listener: ChannelClickListener? = null

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        try {
            // Any failure while binding, such as an out-of-range position, is printed and leaves
            // the row partly updated.
            val data: Channel = currentList[position]

            val glide = Glide.with(holder.itemView.context)
            // Bundled asset icon first, remote icon as the fallback on error
            glide.asDrawable()
                .load(Uri.parse("file:///android_asset/${data.id}.webp"))
                .error(data.icon)
                .into(holder.icon)

            // INVISIBLE rather than GONE keeps the heart's space, so the row's layout does not
            // shift between favorite and non-favorite channels.
            holder.heart.visibility = if (data.isFavorite) View.VISIBLE else View.INVISIBLE
            holder.card.contentDescription = "Kênh ${data.name}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_channel, parent, false).let {
                ChannelViewHolder(it)
            }
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val icon: ImageView
        val heart: ImageView
        val card: CardView

        init {
            view.setOnClickListener(this)

            icon = view.findViewById(R.id.imvIcon)
            heart = view.findViewById(R.id.imvHeart)
            card = view.findViewById(R.id.item)
        }

        //Item onClick
        override fun onClick(view: View) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and it is passed to the listener unchanged.
            listener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Channel>() {
            // Only the name and favorite flag count as content, so a change to the icon alone does
            // not rebind the row.
            override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
                return oldItem.name == newItem.name && oldItem.isFavorite == newItem.isFavorite
            }

            override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean {
                // Rows are matched by id, so a channel with the same id but a new name is updated
                // in place instead of removed and re-added.
                return oldItem.id == newItem.id
            }
        }
    }

    interface ChannelClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
