package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes

import java.util.Locale

/** The languages the keyboard offers and the names of their keyboard layouts. */
class AppKeyboardLocaleHelper {

    class ImeConfig(val characterLayouts: Map<String, String>)

    /**
     * Keys are LanguageModel.layout values; the values are shown as row summaries.
     */
    val imeConfig = ImeConfig(mapOf("qwerty" to "QWERTY", "azerty" to "AZERTY", "qwertz" to "QWERTZ"))

    /**
     * The order must match the activity's flags list. Ids 1 to 4 are the stored default
     * favourites.
     */
    val languages = arrayListOf(
        LanguageModel(1, Locale("en", "US"), "qwerty"),
        LanguageModel(2, Locale("fr", "FR"), "azerty"),
        LanguageModel(3, Locale("fr", "CA"), "qwerty"),
        LanguageModel(4, Locale("fr", "CH"), "qwertz")
    )
}
