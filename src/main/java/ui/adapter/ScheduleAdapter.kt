/*
 * Shows schedule entries as a name and start time, coloring both green when status is 2 and white
 * otherwise. It extends ListAdapter, pairing entries by id and comparing them by their Gson JSON.
 * It has no click handling.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quang.thethao.tintuc.R
import app.model.Schedule

class ScheduleAdapter : ListAdapter<Schedule, ScheduleAdapter.ScheduleViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        try {
            val data = currentList[position]

            holder.nameView.text = data.name
            holder.timeView.text = data.startTime

            // Both branches pick a color, so a recycled row never keeps the green of an earlier
            // entry. Any status other than 2 gets white.
            val color = if (data.status == 2) {
                ContextCompat.getColor(holder.itemView.context, R.color.green)
            } else {
                ContextCompat.getColor(holder.itemView.context, R.color.white)
            }

            // Name and time always share the one color picked above.
            holder.timeView.setTextColor(color)
            holder.nameView.setTextColor(color)

        } catch (e: Exception) {
            // A binding failure is printed, and the row keeps its earlier text or color.
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_schedule, parent, false).let {
                ScheduleViewHolder(it)
            }
    }

    inner class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView
        val timeView: TextView

        init {
            nameView = view.findViewById(R.id.tvName)
            timeView = view.findViewById(R.id.tvTime)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Schedule>() {

            override fun areContentsTheSame(oldItem: Schedule, newItem: Schedule): Boolean {
                // Every field Gson serializes counts as content, and a new Gson is built for each
                // side on every call.
                return Gson().toJson(oldItem) == Gson().toJson(newItem)
            }

            override fun areItemsTheSame(oldItem: Schedule, newItem: Schedule): Boolean {
                // Entries with the same id are treated as one row, and only their content is
                // compared.
                return oldItem.id == newItem.id
            }

        }
    }
}
