/*
 * Shows keyboard languages as rows with the locale's name, its character layout name, a flag and a
 * read-only checkbox that is ticked when the entry's id is found in the subtypes table. While
 * binding, the rows for English (United States), French (France), French (Canada) and French
 * (Switzerland) are inserted into that table if absent, before the checked state is read. The flag
 * is found by matching the locale string against the flag list, falling back to the US drawable.
 * The adapter never changes its list, and all saved state goes through one dao.
 */
package com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.R
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_database.AppRoomDatabase
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppKeyboardLocaleHelper
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppLanguageDbModel
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.LanguageModel
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_models.AppFlagModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

import net.igenius.customcheckbox.CustomCheckBox

class AppFavouriteLanguagesAdapter(
    private val mContext: Context,
    private val list: ArrayList<LanguageModel>,
    private val listFlags: ArrayList<AppFlagModel>,
    private val appKeyboardLocaleHelper: AppKeyboardLocaleHelper
) : RecyclerView.Adapter<AppFavouriteLanguagesAdapter.FavLanguagesViewHolder>() {
    
    /**
     * Fetched once when the adapter is built, then reused by every bind and lookup.
     */
    private val subtypesDao = AppRoomDatabase.getInstance(mContext).subtypesDao()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavLanguagesViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_languages, parent, false)
        return FavLanguagesViewHolder(view)
    }
    
    /**
     * Fills the row's text and flag, may insert a default language into the table, and then sets
     * the checkbox from the table.
     */
    override fun onBindViewHolder(holder: FavLanguagesViewHolder, position: Int) {
        val model = list[position]
        val id: Int = model.id
        val languageName: String = model.locale.displayName
        val englishName: String = model.locale.getDisplayName(Locale.ENGLISH)
        val layout = model.layout
        // model.layout is the key into the IME config's character layouts, and the value found is
        // shown as the row summary.
        val keyboardLayout = appKeyboardLocaleHelper.imeConfig.characterLayouts[layout]
        
        holder.tvTitle.text = languageName
        holder.tvSummary.text = keyboardLayout
        
        Log.d("FavAdapter:", "Code1: " + model.locale)
        
        // The default languages are always stored as favourites
        if (englishName == "English (United States)") {
            // Inserts only when no row has this id, so binding the row again does not add it
            // twice.
            if (subtypesDao.getSubtypeById(id) == null) {
                Log.d("MyLogg:", "Adding english")
                val dbModel = AppLanguageDbModel(model.id)
                subtypesDao.insertSingleSubtype(dbModel)
            } else {
                Log.d("MyLogg:", "Not adding english")
            }
        }
        
        if (englishName == "French (France)") {
            if (subtypesDao.getSubtypeById(id) == null) {
                Log.d("MyLogg:", "Adding French (France)")
                val dbModel = AppLanguageDbModel(model.id)
                subtypesDao.insertSingleSubtype(dbModel)
            } else {
                Log.d("MyLogg:", "Not adding French (France)")
            }
        }
        
        if (englishName == "French (Canada)") {
            if (subtypesDao.getSubtypeById(id) == null) {
                Log.d("MyLogg:", "Adding French (Canada)")
                val dbModel = AppLanguageDbModel(model.id)
                subtypesDao.insertSingleSubtype(dbModel)
            } else {
                Log.d("MyLogg:", "Not adding French (Canada)")
            }
        }
        
        if (englishName == "French (Switzerland)") {
            if (subtypesDao.getSubtypeById(id) == null) {
                Log.d("MyLogg:", "Adding French (Switzerland)")
                val dbModel = AppLanguageDbModel(model.id)
                subtypesDao.insertSingleSubtype(dbModel)
            } else {
                Log.d("MyLogg:", "Not adding French (Switzerland)")
            }
        }
        
        // Locale.toString() has forms such as "fr_CA", and that string is the key into the flag
        // list.
        Glide.with(mContext)
            .load(getFlagFromLocale(model.locale.toString()))
            .into(holder.ivFlag)
        
        // Both branches are needed because view holders are recycled, so a holder would otherwise
        // keep the previous row's checked state.
        if (subtypesDao.getSubtypeById(id) != null) {
            holder.checkBox.isChecked = true
        } else {
            holder.checkBox.isChecked = false
        }
    }
    
    /**
     * Scans every flag, so the last match wins. With no match, for example when no flagCode equals
     * "fr_CH", the US drawable is returned.
     */
    private fun getFlagFromLocale(locale: String): Int {
        var flag = R.drawable.us
        for (flagModel in listFlags) {
            if (flagModel.flagCode == locale) {
                flag = flagModel.flagIcon
            }
        }
        return flag
    }
    
    private fun checkForSavedItems(currentId: Int, holder: FavLanguagesViewHolder) {
        val savedList = subtypesDao.getAllSubtypes()
        for (model in savedList) {
            if (currentId == model.id) {
                Log.d("DbLogger:", " Contains:")
                holder.checkBox.isChecked = true
            }
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    
    inner class FavLanguagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvSummary: TextView = itemView.findViewById(R.id.tvSummary)
        var checkBox: CustomCheckBox = itemView.findViewById(R.id.checkBox)
        var ivFlag: CircleImageView = itemView.findViewById(R.id.ivFlag)
        
        init {
            // The user cannot toggle the checkbox, so it only shows what the subtypes table holds.
            checkBox.isEnabled = false
        }
    }
}
