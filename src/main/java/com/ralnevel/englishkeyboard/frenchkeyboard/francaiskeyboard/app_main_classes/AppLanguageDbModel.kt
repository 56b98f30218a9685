package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the subtypes table: a favourite language, keyed by the language's id. */
@Entity(tableName = "subtypes")
class AppLanguageDbModel(@PrimaryKey val id: Int)
