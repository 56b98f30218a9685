/*
 * Runs AppLanguagesActivity under Robolectric and reads both lists back as "title | summary" text
 * per adapter position. Each test begins with start, which checks that the four default favourites
 * are checked and stored; the first test then taps rows and rebuilds the activity to check that
 * the choice is kept.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_activities

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.R
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_adapters.AppFavouriteLanguagesAdapter
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_database.AppRoomDatabase
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppKeyboardLocaleHelper
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.LanguageModel

import java.util.Locale

import net.igenius.customcheckbox.CustomCheckBox

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppLanguagesActivityTest {

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Scrolling only requests layout; idling the main looper runs it so the holder at position
        // is bound, else the !! below fails.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Each row as it shows, printed too: "title | summary", with " *" when it is checked. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        val row = row(list, it)
        val checked = if (row.findViewById<CustomCheckBox>(R.id.checkBox).isChecked) " *" else ""
        "${row.findViewById<TextView>(R.id.tvTitle).text} | ${row.findViewById<TextView>(R.id.tvSummary).text}$checked"
            .also { shown -> println("  $shown") }
    }

    private fun checked(list: RecyclerView) = rows(list).map { it.endsWith(" *") }

    /** Starts the activity, checks that the four default favourites are stored once and checked. */
    private fun start(): RecyclerView {
        val activity = Robolectric.buildActivity(AppLanguagesActivity::class.java).setup().get()
        println("Favourite languages:")
        assertEquals(listOf(true, true, true, true), checked(activity.findViewById(R.id.rvFavouriteLanguages)))
        // getAllSubtypes has no ORDER BY, so the ids are sorted before comparing them with the
        // four default ids.
        val stored = AppRoomDatabase.getInstance(activity).subtypesDao().getAllSubtypes().map { it.id }
        assertEquals(listOf(1, 2, 3, 4), stored.sorted())
        println("Languages:")
        return activity.findViewById(R.id.rvLanguages)
    }

    @Test
    fun showsBothListsAndKeepsTheChosenLanguage() {
        var languages = start()
        assertEquals(listOf("English (United States) | QWERTY *", "French (France) | AZERTY",
            "French (Canada) | QWERTY", "French (Switzerland) | QWERTZ"), rows(languages))
        row(languages, 2).performClick()
        println("Tapped French (Canada):")
        assertEquals(listOf(false, false, true, false), checked(languages))

        // A new activity reads the locale saved by the tap, so French (Canada) stays the only
        // checked row.
        languages = start()
        assertEquals(listOf(false, false, true, false), checked(languages))
        // Tapping the checkbox alone also selects its language and unchecks the previous one.
        row(languages, 1).findViewById<View>(R.id.checkBox).performClick()
        println("Tapped French (France)'s checkbox:")
        assertEquals(listOf(false, true, false, false), checked(languages))
        // A third start shows that the checkbox tap was saved too.
        assertEquals(listOf(false, true, false, false), checked(start()))
    }

    /**
     * With the device locale French, start still expects four checked favourites and ids 1 to 4;
     * titles are not compared here.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    fun storesTheDefaultFavouritesOnAFrenchDevice() {
        start()
    }

    @Test
    fun favouritesShowALanguageThatIsNoDefaultUncheckedAndDisabled() {
        val localeHelper = AppKeyboardLocaleHelper()
        // Id 99 is none of the defaults, and its layout is no key of characterLayouts.
        val german = LanguageModel(99, Locale("de", "DE"), "no such layout")
        val list = start()
        // An empty flag list is passed; the expected row has the English display name, an empty
        // summary and a disabled checkbox.
        list.adapter = AppFavouriteLanguagesAdapter(list.context, arrayListOf(german), ArrayList(), localeHelper)
        assertEquals(listOf("German (Germany) | "), rows(list))
        assertEquals(false, row(list, 0).findViewById<View>(R.id.checkBox).isEnabled)
    }
}
