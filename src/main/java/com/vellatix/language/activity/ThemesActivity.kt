/*
 * Shows the theme picker: a list built from a fixed drawable table with the saved theme marked,
 * handed to ThemeAdapter with a flag from ThemesViewModel's live data. Picking a theme saves its
 * id at once. It then shows a loaded interstitial before the toast, or only the toast if none is
 * ready, and moves the selection mark to the picked item. The menu toggles the soft keyboard or,
 * via home, goes back.
 */
package com.vellatix.language.activity

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdHelper
import app.theme.list.ThemeAdapter
import com.vellatix.language.R
import com.vellatix.language.datah.AppConstantsKt.getSelectedThemeKey
import com.vellatix.language.models.ThemeModel
import app.data.common.prefs.PreferenceStore
import app.keyboard.core.viewmodel.ThemesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThemesActivity : AppCompatActivity() {

    val viewModel by viewModel<ThemesViewModel>()
    var themesAdapter: ThemeAdapter? = null
    /**
     * Built in onCreate, edited by the selection callback and passed to the adapter again by
     * onSelectionChanged.
     */
    val themeModels = ArrayList<ThemeModel>()
    private var selectedThemeIndex = 0
    var isThemeSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_themes)
        setSupportActionBar(findViewById(R.id.toolbar))
        loadInterstitialAd()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp)
        viewModel.themeSelectedLiveData.observe(this) { isThemeSelected: Boolean ->
            this.onSelectionChanged(this, isThemeSelected)
        }
        selectedThemeIndex = PreferenceStore.getInstance(this)
            .getInt(getSelectedThemeKey())
        // Each id is the item's position in themeDrawables, so the stored value is a position:
        // picking theme12 saves 11. A stored index outside 0..13 leaves no item marked.
        for (i in themeDrawables.indices) {
            val themeModel = ThemeModel()
            themeModel.setThemeId(i)
            themeModel.setimage_resouce(themeDrawables[i])
            themeModel.setBoolean_selected(i == selectedThemeIndex)
            themeModels.add(themeModel)
        }
        themesAdapter = ThemeAdapter(getString(R.string.native_advance))
        { theme ->
            PreferenceStore.getInstance(this).putInt(getSelectedThemeKey(), theme.getThemeId())
            if (InterstitialAdHelper.instance.getInterstitialAd() != null) {
                InterstitialAdHelper.instance.showInterstitial(
                    InterstitialAdHelper.instance.getInterstitialAd(),
                    1000,
                    this
                ) {
                    // A new ad is requested in the completion callback so another is loading for
                    // the next selection.
                    loadInterstitialAd()
                    Toast.makeText(this, "Theme Selected", Toast.LENGTH_SHORT).show()
                }
            } else {
                val toast = Toast.makeText(this, "Theme Selected", Toast.LENGTH_SHORT)
                toast.show()
            }
            // Clearing every mark before setting the tapped one keeps exactly one item selected;
            // notifyDataSetChanged redraws all rows because both the old and new rows change.
            for (themeModel in themeModels) {
                themeModel.setBoolean_selected(false)
            }
            theme.setBoolean_selected(true)
            themesAdapter?.notifyDataSetChanged()
        }
        // isThemeSelected is still false here; when the live data delivers a value,
        // onSelectionChanged passes the list again with that flag.
        themesAdapter?.setItems(isThemeSelected, themeModels)
        findViewById<RecyclerView>(R.id.rvThemes).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvThemes).adapter = themesAdapter
    }


    private fun onSelectionChanged(context: ThemesActivity, aBoolean: Boolean) {
        context.isThemeSelected = aBoolean
        context.themesAdapter?.setItems(context.isThemeSelected, context.themeModels)
    }

    private fun loadInterstitialAd() {
        InterstitialAdHelper.instance
            .loadInterstitial(getString(R.string.intrestitial_ad), this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.setting_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.testKeyboard) {
            val imeManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imeManager.toggleSoftInputFromWindow(
                findViewById<RelativeLayout>(R.id.rootTheme).applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0
            )
        }
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled.
        return true
    }

    companion object {
        /**
         * Array order sets theme ids: position 0 is theme1, up to position 13 for theme14.
         */
        private val themeDrawables = intArrayOf(
            R.drawable.theme1,
            R.drawable.theme2,
            R.drawable.theme3,
            R.drawable.theme4,
            R.drawable.theme5,
            R.drawable.theme6,
            R.drawable.theme7,
            R.drawable.theme8,
            R.drawable.theme9,
            R.drawable.theme10,
            R.drawable.theme11,
            R.drawable.theme12,
            R.drawable.theme13,
            R.drawable.theme14,
        )
    }
}
