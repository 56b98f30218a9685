/*
 * Reports the language the user picked; AppLanguagesActivity saves its locale string.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_interfaces

import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.LanguageModel

interface AppLanguagesCallback {
    fun onLanguageSelected(model: LanguageModel)
}
