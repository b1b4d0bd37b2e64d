/*
 * Binds stations to rows with a logo, localized title, description and favorite switch, and
 * narrows the rows by a text query. allStations stays fixed while visibleStations holds the
 * filtered copy that every position and count reads; the filter rebuilds it from allStations and
 * redraws everything. Row or switch taps add or remove the station through FavoritesManager, which
 * is created when a view holder is made.
 */
package com.galdabex.radioapp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemStationBinding
import java.util.Locale

// Favorites Recycle View Adapter
class FavoritesAdapter(
    val allStations: List<RadioStation>,


    ) : RecyclerView.Adapter<StationViewHolder>(), Filterable {

    /**
     * A mutable copy, so clearing or refilling it never changes allStations.
     */
    private var visibleStations: MutableList<RadioStation> = allStations.toMutableList()


    /**
     * Set in onCreateViewHolder, which runs before any bind, so bindStation can read it; each new
     * holder replaces the manager with a fresh one.
     */
    lateinit var favoritesManager: FavoritesManager

    /**
     * A tap on the row body flips the switch by hand and stores the new state, so the switch and
     * the saved favorites stay in step.
     */
    private fun onFavoriteRowClick(holder: StationViewHolder, adapter: FavoritesAdapter, station: RadioStation, @Suppress("UNUSED_PARAMETER") it: View?){
        if (holder.binding.favoriteSwitch.isChecked){
            holder.binding.favoriteSwitch.isChecked = false
            adapter.favoritesManager.removeFavorite(station)
        }
        else {
            holder.binding.favoriteSwitch.isChecked = true
            adapter.favoritesManager.addFavorite(station)
        }
    }

    /**
     * A tap on the switch itself has already toggled it, so the checked state read here is the new
     * one to store.
     */
    private fun onFavoriteSwitchClick(holder: StationViewHolder, adapter: FavoritesAdapter, station: RadioStation, @Suppress("UNUSED_PARAMETER") it: View) {
        if (holder.binding.favoriteSwitch.isChecked){
            adapter.favoritesManager.addFavorite(station)
        }
        else {
            adapter.favoritesManager.removeFavorite(station)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindStation(holder: StationViewHolder, position: Int) {
        val station = visibleStations[position]
        val isFavorite =  favoritesManager.isFavorite(station)
        val requestManager = GlideUtils.getViewRequestManager(holder.binding.root)
        requestManager.load(station.logourl).into(holder.binding.stationLogo)
        holder.binding.stationTitle.text = station.localizedTitle
        holder.binding.stationDescription.text = station.localizedDescription
        // Each bind resets the switch from saved favorites, because a recycled holder still shows
        // the previous station's state.
        holder.binding.favoriteSwitch.isChecked = isFavorite
        holder.binding.root.setOnClickListener{
            this.onFavoriteRowClick(holder, this, station, it)
        }
        holder.binding.favoriteSwitch.setOnClickListener{
            onFavoriteSwitchClick(holder, this, station, it)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StationViewHolder {
        val context = parent.context
        favoritesManager = FavoritesManager(context)
        val view = ItemStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StationViewHolder,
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


        // Runs off the main thread. A null, empty or whitespace-only query keeps all stations;
        // otherwise both sides are lowercased with the root locale and matched as a substring, so
        // "  Jazz " becomes "jazz" and matches a station whose searchTerms contain "Jazz FM".
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val filteredStations: MutableList<RadioStation> = mutableListOf()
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
