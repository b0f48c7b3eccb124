/*
 * Shows a race goal's duration choice and its start and end date buttons in a RecyclerView row,
 * reporting choices to a SetSeasonGoalRacesDurationListener. bind stores the item, restores or
 * defaults the selected duration through setFirstView, fills the duration dropdown and date
 * buttons, then draws both date error states. Only the duration whose id equals multiDayRace shows
 * the end date button and both date titles; any other duration hides them. Date button taps hand
 * picking to the listener and clear that date's error flag on the item, so the item holds the
 * state the row is redrawn from.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.races

import android.content.res.ColorStateList
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalRaceDurationItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem

class SetSeasonGoalRacesDurationViewHolder(
    val binding: LayoutSetSeasonGoalRaceDurationItemBinding,
    val listener: SetSeasonGoalRacesDurationListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; the click handlers in init read it, so they rely on bind having run first.
     */
    lateinit var item: SetSeasonGoalDurationUIItem

    // Duration id that identifies a multi-day race
    private val multiDayRace = 3

    init {
        // pos indexes durationList because the adapter comes from getItemsStrings in the same
        // order. Writing durationId back to the item lets a later bind restore the choice and lets
        // setEndDateView check it; for example, choosing the entry with id 3 shows the end date
        // fields.
        binding.layoutSetSeasonGoalRaceDurationItemACTv.setOnItemClickListener { _, _, pos, _ ->
            listener.onDurationItemSelectedId(item.durationList[pos].id)
            setView(item.durationList[pos].id != multiDayRace)

            item.durationId = item.durationList[pos].id
        }

        binding.layoutSetSeasonGoalRaceStartingDateBtn.setOnClickListener {
            listener.onStartingDateSelected()
            item.errorStartDate = false
            setStartDateView()
        }

        binding.layoutSetSeasonGoalRaceEndDateBtn.setOnClickListener {
            listener.onEndingDateSelected()
            item.errorEndDate  = false
            setEndDateView()
        }
    }

    fun bind(item: SetSeasonGoalDurationUIItem) {
        this.item = item
        binding.layoutSetSeasonGoalRaceDurationItemTitleTv.setText(item.titleTextResId)

        // Runs before the dropdown adapter is set and reports the selected duration id to the
        // listener on every bind.
        setFirstView()

        val adapter = ArrayAdapter(
            itemView.context, R.layout.layout_sign_up_nationality_list_item, getItemsStrings()
        )
        binding.layoutSetSeasonGoalRaceDurationItemACTv.setAdapter(adapter)
        // The start button itself stays visible for every duration; only its title depends on the
        // duration.
        binding.layoutSetSeasonGoalRaceStartingDateBtn.text = item.startingDate
        // A null durationId counts as single-day here and in setFirstView, because null != 3, so a
        // bind with no saved id hides these views.
        binding.layoutSetSeasonGoalRaceEndDateBtn.isVisible = item.durationId == multiDayRace
        binding.layoutSetSeasonGoalRaceEndingDateTitleTv.isVisible = item.durationId == multiDayRace
        binding.layoutSetSeasonGoalRaceStartingDateTitleTv.isVisible = item.durationId == multiDayRace

        // The ending date always replaces the button text, so no text from a previous bind stays.
        binding.layoutSetSeasonGoalRaceEndDateBtn.text = item.endingDate

        setStartDateView()
        setEndDateView()
    }

    /**
     * Keeps durationList order, so dropdown positions match list indexes.
     */
    private fun getItemsStrings(): List<String> {
        val strings = arrayListOf<String>()

        item.durationList.forEach {
            strings.add(it.title)
        }

        return strings
    }

    /**
     * Also swaps the description text; single-day uses GONE, so the hidden fields take no space in
     * the layout.
     */
    private fun setView(singleDay: Boolean) {
        if (singleDay) {
            setSingleDateView()
        } else {
            setMultipleDateView()
        }
    }

    private fun setMultipleDateView() {
        binding.layoutSetSeasonGoalRaceDurationTitleTv.setText(R.string.isc_obiettivo_una_gara_alert_description)
        binding.layoutSetSeasonGoalRaceStartingDateTitleTv.visibility = View.VISIBLE
        binding.layoutSetSeasonGoalRaceEndingDateTitleTv.visibility = View.VISIBLE
        binding.layoutSetSeasonGoalRaceEndDateBtn.visibility = View.VISIBLE
    }

    private fun setSingleDateView() {
        binding.layoutSetSeasonGoalRaceDurationTitleTv.setText(R.string.isc_obiettivo_gara_no_data_start_date_alert_description)
        binding.layoutSetSeasonGoalRaceStartingDateTitleTv.visibility = View.GONE
        binding.layoutSetSeasonGoalRaceEndingDateTitleTv.visibility = View.GONE
        binding.layoutSetSeasonGoalRaceEndDateBtn.visibility = View.GONE
    }

    /**
     * With no saved id, the first entry is shown and reported, so durationList must be non-empty;
     * with an id, first { } throws if no entry has it. item.durationId is not changed here.
     */
    private fun setFirstView() {
        if (item.durationId == null) {
            binding.layoutSetSeasonGoalRaceDurationItemACTv.setText(item.durationList.first().title)
            listener.onDurationItemSelectedId(item.durationList.first().id)
        } else {
            val duration = item.durationList.first { it.id == item.durationId }
            binding.layoutSetSeasonGoalRaceDurationItemACTv.setText(duration.title)
            listener.onDurationItemSelectedId(duration.id)
        }

        setView(item.durationId != multiDayRace)
    }

    /**
     * The error text is set on every call but shown only while errorStartDate is true; the stroke
     * switches between the error colour and the normal border colour.
     */
    private fun setStartDateView() {
        binding.layoutSetSeasonGoalRaceStartingDateErrorTv.setText(item.errorStartDateTextResId)

        if (item.errorStartDate) {
            binding.layoutSetSeasonGoalRaceStartingDateErrorTv.isVisible = true
            binding.layoutSetSeasonGoalRaceStartingDateBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context, R.color.edit_text_text_error_color
                )
            )
        } else {
            binding.layoutSetSeasonGoalRaceStartingDateErrorTv.isVisible = false
            binding.layoutSetSeasonGoalRaceStartingDateBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context, R.color.color_first_border
                )
            )
        }
    }

    /**
     * The end date error shows only for the multi-day duration, so an errorEndDate flag left set
     * stays hidden after switching to a single-day duration.
     */
    private fun setEndDateView() {
        binding.layoutSetSeasonGoalRaceEndDateErrorTv.setText(item.errorEndDateTextResId)

        if (item.errorEndDate && item.durationId == multiDayRace) {
            binding.layoutSetSeasonGoalRaceEndDateErrorTv.isVisible = true
            binding.layoutSetSeasonGoalRaceEndDateBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context, R.color.edit_text_text_error_color
                )
            )
        } else {
            binding.layoutSetSeasonGoalRaceEndDateErrorTv.isVisible = false
            binding.layoutSetSeasonGoalRaceEndDateBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context, R.color.color_first_border
                )
            )
        }
    }

    interface SetSeasonGoalRacesDurationListener {
        fun onDurationItemSelectedId(id: Int)
        fun onStartingDateSelected()
        fun onEndingDateSelected()
    }

}
