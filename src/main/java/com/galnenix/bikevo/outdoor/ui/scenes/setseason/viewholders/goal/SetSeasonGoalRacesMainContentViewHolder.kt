/*
 * Displays one editable race goal card: a title field, a delete button and a nested list of
 * duration, date, typology and distance inputs. Each callback of the nested adapter is relayed
 * one-to-one to the holder's listener, so a single listener receives every event of the card. bind
 * refills the nested adapter from itemsGoalContainer and sets the title. The title watcher reports
 * each edit with the bound item's type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalRacesDurationAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem

class SetSeasonGoalRacesMainContentViewHolder(
    val binding: LayoutSetSeasonGoalAddGoalContentItemBinding,
    val listener: SetSeasonGoalRacesMainContentListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: SetSeasonGoalRacesMainContentUIItem

    /**
     * Created lazily on first use, which is the assignment in init, so one nested adapter lives as
     * long as this holder and is reused across binds.
     */
    private val racesAdapter: SetSeasonGoalRacesDurationAdapter by lazy {
        SetSeasonGoalRacesDurationAdapter(
            items = mutableListOf(),
            object : SetSeasonGoalRacesDurationAdapter.SetSeasonGoalRacesDurationListener {
                override fun onDurationItemSelected(id: Int) {
                    listener.onDurationItemSelected(id)
                }

                override fun onStartingDateClicked() {
                    listener.onStartingDateSelected()
                }

                override fun onEndingDateClicked() {
                    listener.onEndingDateSelected()
                }

                override fun onTypologyItemClicked(id: Int) {
                    listener.onTypologyItemSelected(id)
                }

                override fun onDistanceInserted(distance: Double?) {
                    listener.onDistanceInserted(distance)
                }
            })
    }

    init {
        binding.layoutSetSeasonGoalAddGoalRv.adapter = racesAdapter
        binding.layoutSetSeasonGoalAddGoalTitleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also fires when bind calls setText, so the listener hears the restored or
                // default title on every bind; a null text is sent as an empty string.
                listener.onTextChanged(itemRef.type, s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        setOnRequestFocusListener()
        binding.layoutSetSeasonGoalAddGoalDeleteBtn.setOnClickListener {
            listener.onDeleteItem(bindingAdapterPosition)
        }
    }

    private fun setOnRequestFocusListener() = with(binding) {
        layoutSetSeasonGoalAddGoalClickableTopBar.setOnClickListener {
            layoutSetSeasonGoalAddGoalTitleEt.requestFocus()
        }
    }

    fun bind(item: SetSeasonGoalRacesMainContentUIItem) {
        // Assigned first so that the text watcher, triggered by setText below, already reports the
        // new item's type.
        itemRef = item
        // Replaces the nested list's contents in place and refreshes all its rows, because the
        // adapter keeps the same list instance between binds.
        racesAdapter.items.clear()
        racesAdapter.items.addAll(itemRef.itemsGoalContainer)
        racesAdapter.notifyDataSetChanged()
        binding.layoutSetSeasonGoalAddGoalDeleteBtn.setText(itemRef.deleteGoalButtonResId)
        // A blank stored title, including one of whitespace only, falls back to the resource
        // string formatted with numberRace. For example, numberRace 2 fills the resource's
        // argument with 2.
        if (itemRef.contentTitleText.isBlank()) {
            binding.layoutSetSeasonGoalAddGoalTitleEt.setText(
                binding.root.context.getString(
                    itemRef.titleTextResId,
                    itemRef.numberRace
                )
            )
        } else {
            binding.layoutSetSeasonGoalAddGoalTitleEt.setText(itemRef.contentTitleText)
        }
    }

    interface SetSeasonGoalRacesMainContentListener {
        fun onEndingDateSelected()
        fun onStartingDateSelected()
        fun onDeleteItem(myBindingAdapterPosition: Int)
        fun onDurationItemSelected(id: Int)
        fun onTypologyItemSelected(id: Int)
        fun onTextChanged(type: SetSeasonGoalContentType, text: String)
        fun onDistanceInserted(distance: Double?)
    }
}
