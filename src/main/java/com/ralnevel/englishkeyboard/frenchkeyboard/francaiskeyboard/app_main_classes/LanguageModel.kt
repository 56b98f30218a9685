package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes

import java.util.Locale

/** A language the keyboard offers; layout is a key of AppKeyboardLocaleHelper's characterLayouts. */
class LanguageModel(val id: Int, val locale: Locale, val layout: String)
