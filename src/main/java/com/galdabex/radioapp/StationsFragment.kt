/*
 * Shows the configured stations in a vertical list and forwards each tapped station to the host
 * activity. The list is rebuilt from remote config each time the view is created, and the
 * toolbar's search field filters the adapter. The fragment is its adapter's listener and passes
 * each tap on to the MainActions host captured in onAttach and dropped in onDetach.
 */
package com.galdabex.radioapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentStationsBinding

/**
 * List of every station in the config, searchable from the toolbar. Station taps go to the host.
 */
class StationsFragment : Fragment(), StationSelectListener {
    private var stationListener: MainActions? = null
    private lateinit var adapter: StationAdapter

    companion object {
        fun newInstance(param1: String, param2: String) = StationsFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu would not run, so the search item
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStationsBinding.inflate(inflater, container, false)
        // The lateinit adapter is set here with a fresh station list and this fragment as its tap
        // listener; the search listener reads it later, so a query before the view exists would
        // throw.
        adapter = StationAdapter(StationsCompiler().compileStations(), this)
        binding.stationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.stationsRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        // The cast needs search_menu's action_search item to declare an appcompat SearchView as
        // its action view; any other view throws ClassCastException.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves SearchView's default submit handling in place after the
                // filter starts.
                adapter.filter.filter(query)
                return false
            }

            // Non-blank typing is ignored, so results change only when a query is submitted or the
            // field is cleared.
            override fun onQueryTextChange(newText: String?): Boolean {
                // SearchView never submits a blank query, so clearing the field restores the list.
                if (newText.isNullOrBlank()) {
                    adapter.filter.filter(newText)
                }
                return false
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MainActions leaves the listener null, and taps are then
        // dropped without error.
        stationListener = context as? MainActions
    }

    override fun onDetach() {
        super.onDetach()
        stationListener = null
    }

    override fun onStationSelected(station: RadioStation) {
        stationListener?.onStationSelected(station)
    }
}
