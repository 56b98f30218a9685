/*
 * Shows two lists built from the same languages: one to choose the keyboard language from and one
 * of favourites. The chosen locale string lives in the activity's private preferences, read when
 * the lists are built and written back through onLanguageSelected.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_activities

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.R
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_adapters.AppFavouriteLanguagesAdapter
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_adapters.AppLanguagesAdapter
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_interfaces.AppLanguagesCallback
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppKeyboardLocaleHelper
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.LanguageModel
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_models.AppFlagModel

/** The launcher: the languages to choose from, the chosen one kept, over the favourite languages. */
class AppLanguagesActivity : Activity(), AppLanguagesCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        val localeHelper = AppKeyboardLocaleHelper()
        val languages = localeHelper.languages
        // In the order of languages
        val flags = arrayListOf(R.drawable.us, R.drawable.fr, R.drawable.ca, R.drawable.ch)
        // Pairs each language with the flag at the same index, e.g. index 2 gives "fr_CA" with
        // R.drawable.ca; flags needs an entry for every language or this throws.
        val flagModels = languages.mapIndexedTo(ArrayList()) { i, model -> AppFlagModel(model.locale.toString(), flags[i]) }
        // Falls back to "en_US", the string Locale("en", "US") gives, so the first launch marks
        // English (United States) as chosen.
        val selectedLocale = getPreferences(MODE_PRIVATE).getString("selected_locale", "en_US")!!

        findViewById<RecyclerView>(R.id.rvLanguages).adapter =
            AppLanguagesAdapter(this, languages, flags, localeHelper, selectedLocale, this)
        findViewById<RecyclerView>(R.id.rvFavouriteLanguages).adapter =
            AppFavouriteLanguagesAdapter(this, languages, flagModels, localeHelper)
    }

    override fun onLanguageSelected(model: LanguageModel) {
        // Uses the key that onCreate reads, so the next launch starts with this choice.
        getPreferences(MODE_PRIVATE).edit().putString("selected_locale", model.locale.toString()).apply()
    }
}
