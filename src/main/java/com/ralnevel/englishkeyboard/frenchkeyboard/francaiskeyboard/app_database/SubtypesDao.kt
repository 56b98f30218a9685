/*
 * Reads and inserts favourite-language rows keyed by language id; getSubtypeById gives null for an
 * absent id, and inserting an existing id throws under Room's default abort strategy.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppLanguageDbModel

@Dao
interface SubtypesDao {
    @Query("SELECT * FROM subtypes WHERE id = :id")
    fun getSubtypeById(id: Int): AppLanguageDbModel?

    @Insert
    fun insertSingleSubtype(model: AppLanguageDbModel)

    @Query("SELECT * FROM subtypes")
    fun getAllSubtypes(): List<AppLanguageDbModel>
}
