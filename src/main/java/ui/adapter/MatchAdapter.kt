/*
 * Lists matches with teams, flags, time, league and live, upcoming and hot markers. ListAdapter
 * diffs submitted lists by id and then by full equality. Binding sets the live and upcoming views
 * as a pair and builds a Vietnamese spoken description for the card from the same fields. Clicks
 * forward the adapter position to the optional listener.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quang.thethao.tintuc.R
import app.model.Match

class MatchAdapter : ListAdapter<Match, MatchAdapter.MatchViewHolder>(diffCallback) {

    var listener: MatchClickListener? = null

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        try {
            val data = currentList[position]

            // Each branch sets all three status views, because a recycled row may still show the
            // other state. Only live rows load the live drawable through Glide.
            if (data.live) {
                holder.liveIcon.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(R.drawable.live)
                    .into(holder.liveIcon)
                holder.liveText.visibility = View.VISIBLE
                holder.upcomingText.visibility = View.GONE
            } else {
                holder.liveIcon.visibility = View.GONE
                holder.liveText.visibility = View.GONE
                holder.upcomingText.visibility = View.VISIBLE
            }
            // GONE removes the hot label from the layout when the match is not hot.
            holder.hotText.visibility = if (data.hot) View.VISIBLE else View.GONE


            holder.team1Text.text = data.team1
            holder.team2Text.text = data.team2
            // Each flag gets its own Glide request into its team's image view, loaded from
            // whatever flag1 and flag2 hold.
            Glide.with(holder.itemView.context).load(data.flag1).into(holder.team1Flag)
            Glide.with(holder.itemView.context).load(data.flag2).into(holder.team2Flag)

            holder.timeText.text = data.time
            holder.leagueText.text = data.league
            // The description opens with a live or upcoming phrase and adds the time only for
            // upcoming matches. The upcoming phrase is split across two literals that join into
            // one word.
            holder.card.contentDescription =
                "${if (data.live) "Đang diễn ra" else "Sắp di" +
                        "ễn ra"} trận đấu giữa ${data.team1} và " +
                        "${data.team2}${if (data.live) "" else " lúc ${data.time}"} ở " +
                        "giải đấu ${data.league}"
        } catch (e: Exception) {
            // Any exception during binding is printed and leaves the row partly updated.
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match, parent, false).let {
                MatchViewHolder(it)
            }
    }

    inner class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val liveIcon: ImageView
        val liveText: TextView
        val upcomingText: TextView
        val timeText: TextView
        val team1Text: TextView
        val team1Flag: ImageView
        val team2Text: TextView
        val team2Flag: ImageView
        val leagueText: TextView
        val hotText: TextView
        val card: CardView

        init {
            view.setOnClickListener(this)

            liveIcon = view.findViewById(R.id.imvLive)
            liveText = view.findViewById(R.id.tvLive)
            upcomingText = view.findViewById(R.id.tvWillLive)
            timeText = view.findViewById(R.id.tvTime)
            team1Text = view.findViewById(R.id.tvTeam1)
            team1Flag = view.findViewById(R.id.imvTeam1)
            team2Text = view.findViewById(R.id.tvTeam2)
            team2Flag = view.findViewById(R.id.imvTeam2)
            leagueText = view.findViewById(R.id.tvLeague)
            hotText = view.findViewById(R.id.tvHot)
            card = view.findViewById(R.id.item)
        }

        //Item onClick
        override fun onClick(view: View) {
            // Position may be RecyclerView.NO_POSITION (-1) while the row is being removed; the
            // listener gets it as is.
            listener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Match>() {

            override fun areContentsTheSame(oldItem: Match, newItem: Match): Boolean {
                // Every field counts as content, so a changed time, league, team or flag rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Match, newItem: Match): Boolean {
                // Matches are paired by id, so DiffUtil can move or rebind a row instead of
                // replacing it.
                return oldItem.id == newItem.id
            }

        }
    }

    interface MatchClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
