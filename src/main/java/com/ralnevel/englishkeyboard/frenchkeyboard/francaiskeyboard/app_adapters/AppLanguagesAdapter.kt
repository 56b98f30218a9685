/*
 * Shows the languages as a single-choice list, where the row whose locale string equals
 * selectedLocale is checked. Tapping a row or its checkbox stores that locale, passes the model to
 * the callback and redraws every row, which unchecks the previous choice. Flags are read by
 * position from listFlags, a list parallel to the language list.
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
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_interfaces.AppLanguagesCallback
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.AppKeyboardLocaleHelper
import com.ralnevel.englishkeyboard.frenchkeyboard.francaiskeyboard.app_main_classes.LanguageModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import net.igenius.customcheckbox.CustomCheckBox

class AppLanguagesAdapter(
    private val mContext: Context,
    private val list: ArrayList<LanguageModel>,
    private val listFlags: ArrayList<Int>,
    private val appKeyboardLocaleHelper: AppKeyboardLocaleHelper,
    private var selectedLocale: String,
    private val appLanguagesCallback: AppLanguagesCallback
) : RecyclerView.Adapter<AppLanguagesAdapter.LanguagesViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_languages, parent, false)
        return LanguagesViewHolder(view)
    }
    
    /**
     * Binds one row and installs listeners that capture this position's model.
     */
    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {
        val model = list[position]
        val id: Int = model.id
        val languageName: String = model.locale.displayName
        val layout = model.layout
        val keyboardLayout = appKeyboardLocaleHelper.imeConfig.characterLayouts[layout]
        
        holder.tvTitle.text = languageName
        holder.tvSummary.text = keyboardLayout
        
        val country = model.locale.country
        Log.d("LangFrag:", "onBindViewHolder: $country")
        
        // listFlags must have at least as many entries as list, or this index throws for the later
        // rows.
        Glide.with(mContext).load(listFlags[position]).into(holder.ivFlag)
        
        // The comparison is on the locale string, for example "fr_FR", so a locale that differs
        // only in country stays unchecked.
        if (selectedLocale == model.locale.toString()) {
            holder.checkBox.setChecked(true, false)
        } else {
            holder.checkBox.setChecked(false)
        }
        
        // Listeners are set again on every bind, so a recycled holder acts for its current model
        // and not an earlier one.
        holder.checkBox.setOnClickListener {
            try {
                // The selection is updated before the redraw so that the rebound rows see the new
                // value. If the callback throws, the exception is printed and the redraw is
                // skipped.
                selectedLocale = model.locale.toString()
                appLanguagesCallback.onLanguageSelected(model)
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        // Tapping anywhere on the row does the same as tapping the checkbox.
        holder.itemView.setOnClickListener {
            try {
                selectedLocale = model.locale.toString()
                appLanguagesCallback.onLanguageSelected(model)
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    override fun getItemCount(): Int {
        return list.size
    }
    
    /**
     * Holds the row's views, which are looked up once per inflated layout so binds can reuse them.
     */
    inner class LanguagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView
        var tvSummary: TextView
        var checkBox: CustomCheckBox
        var ivFlag: CircleImageView
        
        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvSummary = itemView.findViewById(R.id.tvSummary)
            checkBox = itemView.findViewById(R.id.checkBox)
            ivFlag = itemView.findViewById(R.id.ivFlag)
        }
    }
}
