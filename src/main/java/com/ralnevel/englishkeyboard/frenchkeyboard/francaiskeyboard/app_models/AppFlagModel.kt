package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_models

/** The flag drawable of a locale string such as "fr_CA". */
class AppFlagModel(val flagCode: String, val flagIcon: Int)
