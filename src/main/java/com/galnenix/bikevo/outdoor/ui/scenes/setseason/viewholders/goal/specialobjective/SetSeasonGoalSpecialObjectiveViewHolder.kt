/*
 * Binds a row for an objective's distance entry, with a dropdown of race choices taken from
 * altitudeList. bind fills the suffix, title, selected choice and distance, then reports the
 * selected choice id to the listener. Choices picked in the dropdown and numeric edits to the
 * distance are reported as they happen. A distance that parses as a number also clears the item's
 * error flag and refreshes the field's error display.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective

import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalObjectiveItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalObjectiveDetailUIItem
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix

class SetSeasonGoalSpecialObjectiveViewHolder(
    val binding: LayoutSetSeasonGoalObjectiveItemBinding,
    listener: SpecialObjectiveDetailInterface
) : RecyclerView.ViewHolder(binding.root) {

    val listener = listener
    lateinit var item: SetSeasonGoalObjectiveDetailUIItem

    init {

        binding.layoutSetSeasonGoalObjectiveDurationRaceACTv.run {
            // The dropdown position indexes altitudeList directly, which holds because the adapter
            // built in bind lists the titles in the same order.
            setOnItemClickListener { parent, dropdownView, position, rowId ->
                val raceDetail = item.altitudeList[position]
                listener.onDurationRaceSelected(raceDetail.id)
            }
        }

        binding.layoutSetSeasonGoalObjectiveDistanceEt.run {
            addOnTextWithoutSuffixChangeListener(object :
                TextInputEditTextWithSuffix.TextInputEditTextWithSuffixListener {
                override fun onTextChange(text: String) {
                    try {
                        listener.onDistanceSelected(text.toDouble())
                        item.error = false
                        setDetailFieldView()
                    } catch (e: Exception) {
                        listener.onDistanceSelected(null)
                    }
                }
            })
        }

    }

    fun bind(item: SetSeasonGoalObjectiveDetailUIItem) {
        this.item = item

        binding.layoutSetSeasonGoalObjectiveDistanceEt.setTextSuffix(itemView.context.getString(this.item.suffix))

        binding.layoutSetSeasonGoalObjectiveTitleTv.setText(item.titleTextResId)

        // Falls back to the first choice when selectedAltitudeId matches none, so altitudeList
        // must not be empty or first() throws.
        val raceDetail =
            item.altitudeList.firstOrNull { it.id == item.selectedAltitudeId } ?: item.altitudeList.first()
        binding.layoutSetSeasonGoalObjectiveDurationRaceACTv.setText(raceDetail.title)
        // Reported on every bind, so the host learns the shown choice even if the user never opens
        // the dropdown.
        listener.onDurationRaceSelected(raceDetail.id)

        val adapter = ArrayAdapter(
            itemView.context,
            R.layout.layout_sign_up_nationality_list_item,
            getAltitudes()
        )

        binding.layoutSetSeasonGoalObjectiveDistanceEt.setText(item.distanceContent)
        binding.layoutSetSeasonGoalObjectiveDurationRaceACTv.setAdapter(adapter)

        setDetailFieldView()
    }

    /**
     * Returns the titles in altitudeList order, which the click handler relies on to map a
     * position back to an id.
     */
    fun getAltitudes(): List<String>{
        var list = ArrayList<String>()
        for (race in item.altitudeList){
            list.add(race.title)
        }
        return list
    }

    private fun setDetailFieldView(){

        binding.layoutSetSeasonGoalObjectiveDistanceTil.run {
            // Turning error mode off hides any earlier message; the message text is only replaced
            // when the flag is set.
            isErrorEnabled = item.error
            if (item.error){
                error = itemView.context.getString(item.errorTextResId)
            }
        }
    }

    interface SpecialObjectiveDetailInterface{
        fun onDistanceSelected(distance: Double?)
        fun onDurationRaceSelected(id: Int)
    }
}
