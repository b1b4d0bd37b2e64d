/*
 * Lists stations as plain rows with logo, localized title and description, and reports a tapped
 * row's station to the StationSelectListener given at construction. visibleStations is what
 * positions and counts read; the filter rebuilds it from allStations by a case-insensitive
 * substring match on each station's searchTerms and redraws the whole list. Replacing allStations
 * changes nothing on screen until the filter runs again.
 */
package com.galdabex.radioapp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import databinding.StationRowBinding
import java.util.Locale

class StationAdapter(
    var allStations: List<RadioStation>,

    private val listener: StationSelectListener


    ) : RecyclerView.Adapter<StationViewHolder2>(), Filterable {

    var visibleStations: MutableList<RadioStation> = allStations.toMutableList()

    /**
     * Passes the bound station rather than a position, so the listener gets the right station even
     * after filtering has shifted rows.
     */
    private fun onStationClick(adapter: StationAdapter, station: RadioStation, @Suppress("UNUSED_PARAMETER") it: View) {
        adapter.listener.onStationSelected(station)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindStation(holder: StationViewHolder2, position: Int) {
        val station = visibleStations[position]
        val requestManager = GlideUtils.getViewRequestManager(holder.binding.root)
        requestManager.load(station.logourl).into(holder.binding.stationLogo)
        holder.binding.stationTitle.text = station.localizedTitle
        holder.binding.stationDescription.text = station.localizedDescription

        // The listener is set on every bind, so a recycled row reports the station it now shows.
        holder.binding.root.setOnClickListener{
            onStationClick(this, station, it)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StationViewHolder2 {
        val view = StationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder2(view)
    }

    override fun onBindViewHolder(
        holder: StationViewHolder2,
        position: Int
    ) {
        bindStation(holder, position)
    }


    override fun getItemCount(): Int {
        return visibleStations.size
    }

    override fun getFilter(): Filter {
        return filter
    }


    private val filter: Filter = object : Filter() {


        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val filteredStations: MutableList<RadioStation> = mutableListOf()
            // A null, empty or whitespace-only query yields every station; otherwise the trimmed,
            // root-locale-lowercased query must appear within the lowercased searchTerms.
            if (constraint.isNullOrEmpty() || constraint.trim().isEmpty()) {
                filteredStations.addAll(allStations)
            } else {
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                val stations = allStations.filter { station ->
                    val searchTerms = station.searchTerms
                    searchTerms.lowercase(Locale.ROOT).contains(filterPattern)
                }
                filteredStations.addAll(stations)

            }

            val filterResults = FilterResults()
            filterResults.values = filteredStations
            return filterResults
        }


        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            visibleStations.clear()

            // A blank query swaps in a fresh full copy instead of reading results; any other query
            // refills the cleared list from the filtered results, leaving it empty when results is
            // null.
            if (constraint.isNullOrEmpty() || constraint.trim().isEmpty()) {
                visibleStations = allStations.toMutableList()
            } else {
                @Suppress("UNCHECKED_CAST")
                results?.let { visibleStations.addAll(it.values as MutableList<RadioStation>) }
            }
            notifyDataSetChanged()
        }

    }


}
