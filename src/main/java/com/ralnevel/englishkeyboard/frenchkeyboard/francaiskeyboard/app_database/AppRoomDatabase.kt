/*
 * Keeps one Room database of favourite-language rows for the whole process, built on first use.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppLanguageDbModel

@Database(entities = [AppLanguageDbModel::class], version = 1, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun subtypesDao(): SubtypesDao

    companion object {
        private var instance: AppRoomDatabase? = null

        /** The adapters query on the thread that binds, so main-thread queries are allowed. */
        @Synchronized
        fun getInstance(context: Context): AppRoomDatabase = instance
            ?: Room.databaseBuilder(context.applicationContext, AppRoomDatabase::class.java, "app_database")
                .allowMainThreadQueries().build().also { instance = it }
    }
}
