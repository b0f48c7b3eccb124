/*
 * Binds one special-objective goal card in the season setup list: an editable title, a delete
 * button, a tappable top bar and a nested list of objective rows. Title edits, delete taps and
 * every callback from the nested adapter all go out through the one
 * SetSeasonGoalContentSpecialObjectiveListener, so the host gets card-level and row-level events
 * on a single object. bind must run before the title can change, because the text watcher reads
 * itemRef.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonGoalSpecialObjectiveAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem

class SetSeasonGoalContentSpecialObjectiveViewHolder(
    val binding: LayoutSetSeasonGoalAddGoalContentItemBinding,
    listener: SetSeasonGoalContentSpecialObjectiveListener
) : RecyclerView.ViewHolder(binding.root) {

    val listener = listener
    /**
     * Set by bind and read by the title watcher to tag each edit with this card's content type.
     */
    lateinit var itemRef: SetSeasonGoalRacesMainContentUIItem

    /**
     * Created on first access in init, and passes its row callbacks unchanged to the card's
     * listener.
     */
    private val racesAdapter: SetSeasonGoalSpecialObjectiveAdapter by lazy {
        SetSeasonGoalSpecialObjectiveAdapter(
            arrayListOf(),
            object : SetSeasonGoalSpecialObjectiveAdapter.SetSeasonGoalInterface {
                override fun onDateSelected() {
                    listener.onDateSelected()
                }

                override fun onDistanceSelected(distance: Double?) {
                    listener.onDistanceSelected(distance)
                }

                override fun onDurationRaceSelected(id: Int) {
                    listener.onDurationRaceSelected(id)
                }

            }
        )
    }

    init {
        binding.layoutSetSeasonGoalAddGoalRv.apply {
            adapter = racesAdapter
        }

        binding.layoutSetSeasonGoalAddGoalTitleEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // This also fires when bind calls setText, so the host is told the stored or
                // generated title; a null text is sent as an empty string.
                listener.onTextChanged(itemRef.type, text?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        setOnRequestFocusListener()

        binding.layoutSetSeasonGoalAddGoalDeleteBtn.setOnClickListener {
            // The position is read at click time rather than captured at bind, so it follows the
            // card if it moves within the list.
            listener.onDeleteItem(bindingAdapterPosition)
        }
    }

    fun bind(item: SetSeasonGoalRacesMainContentUIItem) {
        itemRef = item

        // Rows are replaced as a whole, and a null container leaves the nested list empty; a full
        // refresh is issued because no diff is computed.
        racesAdapter.items?.clear()
        itemRef.itemsContainerSpecialObjective?.let { it1 ->
            racesAdapter.items?.addAll(it1)
        }
        racesAdapter.notifyDataSetChanged()

        binding.layoutSetSeasonGoalAddGoalDeleteBtn.setText(itemRef.deleteGoalButtonResId)
        // A blank stored title falls back to the format resource filled with numberRace, so a
        // format of "Race %d" with numberRace 2 shows "Race 2".
        if (itemRef.contentTitleText.isBlank()) {
            val title = itemView.context.getString(itemRef.titleTextResId)
            binding.layoutSetSeasonGoalAddGoalTitleEt.setText(
                String.format(title, itemRef.numberRace)
            )
        } else {
            binding.layoutSetSeasonGoalAddGoalTitleEt.setText(itemRef.contentTitleText)
        }
    }

    interface SetSeasonGoalContentSpecialObjectiveListener{
        fun onTextChanged(type: SetSeasonGoalContentType, text: String)
        fun onDeleteItem(myBindingAdapterPosition: Int)
        fun onDateSelected()
        fun onDistanceSelected(distance: Double?)
        fun onDurationRaceSelected(id: Int)
    }

    /**
     * Tapping anywhere on the top bar moves focus into the title field.
     */
    private fun setOnRequestFocusListener(){
        binding.layoutSetSeasonGoalAddGoalClickableTopBar.setOnClickListener{
            binding.layoutSetSeasonGoalAddGoalTitleEt.requestFocus()
        }
    }
}
