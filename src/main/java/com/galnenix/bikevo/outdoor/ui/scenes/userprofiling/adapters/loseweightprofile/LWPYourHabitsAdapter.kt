package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourHabitDietContainerBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpYourHabitsQuestionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPYourHabitsDataType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYourHabitsDietItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile.LWPYourHabitsQuestionItemViewHolder

/**
 * Adapter for the LWP "Your Habits" page.
 */
class LWPYourHabitsAdapter(val items: MutableList<LWPYourHabitsDataType> = arrayListOf(), val listener: LWPYourHabitsAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * As each item has different layout on this page, an Int is returned here, instead of the view
     * type.
     *
     * The specific ViewHolder is created depending on the value of the int.
     *
     * @param position The position of the item.
     */
    override fun getItemViewType(position: Int): Int {
        // The position is the view type, so each row gets a holder built for its own item. Holders
        // are never shared between rows.
        return position
    }

    /**
     * Bind the data on the RecyclerView item view.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose type no longer matches the item at its position is left unbound and keeps
        // its old content.
        when (holder) {
            is LWPYourHabitsDietItemViewHolder -> {
                val itemToInflate = items[position]

                if (itemToInflate is LWPYourHabitsDataType.Diets) {
                    holder.bind(itemToInflate.dietQeustion)
                }
            }

            is LWPYourHabitsQuestionItemViewHolder -> {
                val itemToInflate = items[position]

                if (itemToInflate is LWPYourHabitsDataType.Question) {
                    holder.bind(itemToInflate.question)
                }
            }
        }
    }

    /**
     * Dynamically build a ViewHolder depending on the position, and the item in that position.
     *
     * @param parent The parent [ViewGroup].
     * @param viewType The view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the position from getItemViewType, so this is the item the new holder will
        // show.
        val itemToInflate = items[viewType]

        // There is no else branch, so each LWPYourHabitsDataType case needs a branch here for the
        // when to compile.
        val holder = when (itemToInflate) {
            is LWPYourHabitsDataType.Diets -> {
                val dietsBinding = LayoutLwpYourHabitDietContainerBinding.inflate(inflater, parent, false)
                // Each holder gets its own callback object, which only forwards to the adapter
                // listener.
                LWPYourHabitsDietItemViewHolder(dietsBinding, object : LWPYourHabitsDietItemViewHolder.LWPYourHabitsDietItemListener {
                    override fun onDietSelected(type: LWPDietType, isSelected: Boolean) {
                        listener.onDietSelected(type, isSelected)
                    }
                })
            }
            is LWPYourHabitsDataType.Question -> {
                val questionBinding = LayoutLwpYourHabitsQuestionItemBinding.inflate(inflater, parent, false)
                // The LWPYourHabitsType is passed along so the listener can tell which question
                // the text belongs to.
                LWPYourHabitsQuestionItemViewHolder(questionBinding, object : LWPYourHabitsQuestionItemViewHolder.LWPYourHabitsQuestionItemListener {
                    override fun onTextChange(type: LWPYourHabitsType, text: String) {
                        listener.onTextChange(type, text)
                    }
                })
            }
        }

        return holder
    }

    /**
     * The total number of items.
     */
    override fun getItemCount(): Int = items.size

    interface LWPYourHabitsAdapterListener {
        fun onDietSelected(type: LWPDietType, isSelected: Boolean)
        fun onTextChange(type: LWPYourHabitsType, text: String)
    }
}
