/*
 * Shows every compiled station in a searchable vertical list where each row's favorite state can
 * be toggled, styled from the saved dark-theme preference. onCreate picks the theme, inflates the
 * binding and hands the stations to FavoritesAdapter; the search menu built afterwards forwards
 * submitted queries to that adapter's filter.
 */
package com.galdabex.radioapp

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityEditFavoritesBinding

class EditFavorites: AppCompatActivity() {
    private lateinit var binding: ActivityEditFavoritesBinding

    private lateinit var adapter: FavoritesAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        val sharePrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val isDarkThemeOn = sharePrefs.getBoolean(this.getString(R.string.dark_theme_pref), false)
        // The theme is set before the binding is inflated so the inflated views take the chosen
        // style; the preference defaults to false, which gives the light overlay.
        if (isDarkThemeOn) {
            this.setTheme(R.style.CustomDarkThemeOverlay)
        } else {
            this.setTheme(R.style.CustomThemeOverlay)
        }



        binding = ActivityEditFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val recyclerView = binding.editFavoritesRecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val stations = StationsCompiler().compileStations()
        adapter = FavoritesAdapter(stations)
        recyclerView.adapter = adapter
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
        val searchView: SearchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering happens only on submit; typing without submitting leaves the list
                // unchanged, since onQueryTextChange does nothing.
                adapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every selected menu item closes the activity, including the up arrow enabled in
        // onCreate.
        finish()
        return true
    }
}
