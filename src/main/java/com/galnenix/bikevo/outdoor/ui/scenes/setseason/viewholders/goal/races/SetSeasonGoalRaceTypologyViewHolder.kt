/*
 * Shows a race goal's event type, category and distance inside a RecyclerView row and reports each
 * choice to a SetSeasonTypologyInterface listener. bind stores the item, then setPreselectedData
 * picks the event type and category and fills currentCategories with that type's tipo list. The
 * category dropdown's adapter and its click handler both read currentCategories, so a category
 * position maps to an entry of that list. Picking another event type replaces currentCategories
 * and resets the category to its first entry. Distance edits are parsed to Double and passed on,
 * with null for text that does not parse.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.races

import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalRaceTipologyItemBinding
import com.galnenix.bikevo.outdoor.models.responses.CommonData.Tipo
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix

class SetSeasonGoalRaceTypologyViewHolder(
    val binding: LayoutSetSeasonGoalRaceTipologyItemBinding,
    val listener: SetSeasonTypologyInterface
    ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; the handlers registered in init read it, so they rely on bind having run first.
     */
    lateinit var item: SetSeasonGoalRaceTypologyUIItem
    /**
     * Tipo list of the chosen event type; category dropdown positions index into it, so it is
     * always replaced together with the category adapter.
     */
    lateinit var currentCategories: List<Tipo>

    init {
        // pos indexes typeOfEventList because bind builds the event adapter from
        // getTerritoryStrings in the same order. The category resets to the new type's first entry
        // and that id is reported, so the listener holds an id from the chosen type; an empty tipo
        // list makes first() throw.
        binding.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv.setOnItemClickListener { _, _, pos, _ ->
            currentCategories = item.typeOfEventList[pos].tipo
            val adapter = ArrayAdapter(
                itemView.context, R.layout.layout_sign_up_nationality_list_item, getCategoryStrings()
            )
            binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setText(
                currentCategories.first().descrizione
            )
            binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setAdapter(adapter)
            listener.onTypologySelected(currentCategories.first().id)
        }

        // pos maps to currentCategories because the category adapter was built by
        // getCategoryStrings from that same list.
        binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setOnItemClickListener { _, _, pos, _ ->
            listener.onTypologySelected(currentCategories[pos].id)
        }

        binding.layoutSetSeasonGoalRaceTypologyDistanceEt.addOnTextWithoutSuffixChangeListener(
            object : TextInputEditTextWithSuffix.TextInputEditTextWithSuffixListener {
                override fun onTextChange(text: String) {
                    try {
                        listener.onDistanceInserted(text.toDouble())
                        item.error = false
                        setDistanceView()
                    } catch (exc: Exception) {
                        listener.onDistanceInserted(null)
                    }
                }
            })
     }

    fun bind(item: SetSeasonGoalRaceTypologyUIItem) {
        this.item = item
        binding.layoutSetSeasonGoalRaceTypologyDistanceEt.setTextSuffix(
            itemView.context.getString(item.suffix)
        )

        binding.layoutSetSeasonGoalRaceTypologyTitleTv.setText(item.titleTextResId)

        // Preselection runs before the event adapter is set and reports a category id to the
        // listener on every bind.
        setPreselectedData(item.categoryId)

        val adapter = ArrayAdapter(
            itemView.context, R.layout.layout_sign_up_nationality_list_item, getTerritoryStrings()
        )
        binding.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv.setAdapter(adapter)

        // The distance is shown without a trailing ".0", e.g. 42.0 shows "42" and 42.7 shows
        // "42.7", so the value the field reports back is the saved one. Zero or a negative value
        // leaves the field empty.
        if (item.distance > 0) {
            binding.layoutSetSeasonGoalRaceTypologyDistanceEt.setText(item.distance.toString().removeSuffix(".0"))
        } else {
            binding.layoutSetSeasonGoalRaceTypologyDistanceEt.setText(null)
        }

        setDistanceView()
    }

    /**
     * With no id, the first event type and its first category are chosen, so both lists must be
     * non-empty because first() throws. With an id, every event type is searched and each one
     * holding the id overwrites the fields, so the last match wins; if none holds it, the fields
     * keep their earlier values.
     */
    private fun setPreselectedData(categoryId: Int?) {
        if (categoryId == null) {
            binding.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv.setText(
                getTerritoryStrings().first()
            )
            currentCategories = item.typeOfEventList.first().tipo
            val adapter = ArrayAdapter(itemView.context, R.layout.layout_sign_up_nationality_list_item, getCategoryStrings())

            binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setText(
                currentCategories.first().descrizione
            )
            listener.onTypologySelected(currentCategories.first().id)
            binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setAdapter(adapter)

        } else {
            item.typeOfEventList.forEach {
                val cat = it.tipo.find { category -> category.id == categoryId }
                cat?.let { category ->
                    binding.layoutSetSeasonGoalRaceTypologyTypeOfEventACTv.setText(it.tipologia)
                    binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setText(category.descrizione)
                    currentCategories = it.tipo
                    val adapter = ArrayAdapter(
                        itemView.context,
                        R.layout.layout_sign_up_nationality_list_item,
                        getCategoryStrings()
                    )
                    listener.onTypologySelected(category.id)
                    binding.layoutSetSeasonGoalRaceTypologyCategoryACTv.setAdapter(adapter)
                }
            }
        }
    }

    /**
     * Keeps typeOfEventList order, so dropdown positions line up with list indexes.
     */
    private fun getTerritoryStrings(): List<String> {
        val typeOfEventStringList = arrayListOf<String>()

        item.typeOfEventList.forEach {
            typeOfEventStringList.add(it.tipologia)
        }

        return typeOfEventStringList
    }

    private fun getCategoryStrings(): List<String> {
        val categoryStringList = arrayListOf<String>()

        currentCategories.forEach {
            categoryStringList.add(it.descrizione)
        }

        return categoryStringList
    }

    /**
     * Turning isErrorEnabled off hides the message; the text is only set while item.error is true.
     */
    private fun setDistanceView() {
        binding.layoutSetSeasonGoalRaceTypologyDistanceTil.isErrorEnabled = item.error

        if (item.error) {
            binding.layoutSetSeasonGoalRaceTypologyDistanceTil.error = itemView.context.getString(item.errorTextResId)
        }
    }

    interface SetSeasonTypologyInterface {
        fun onTypologySelected(id: Int)
        fun onDistanceInserted(distance: Double?)
    }

}
