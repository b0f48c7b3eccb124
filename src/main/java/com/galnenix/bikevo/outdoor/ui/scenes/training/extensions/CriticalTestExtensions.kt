/*
 * Extension functions that turn critical power test models into UI items for the training and
 * recap screens. toCurrentStepUi resolves a step's message and highlighted texts through an
 * optional key-to-text map, and turns the step's sensor priority strings into 1-based ranks per
 * SensorType. toTextList builds such a key-to-text map by reading, through reflection, every
 * property of the text object for the current app language. toRecapUiItems turns a recap response
 * into a flat, ordered list of rows for the recap screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.extensions

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.LanguageType
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.CpTestRecapResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.TriningActivity
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextBr
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextDe
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextEn
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextEs
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextFr
import com.galnenix.bikevo.outdoor.models.training.text.CPTTextIt
import com.galnenix.bikevo.outdoor.models.training.text.CriticalPowerTestTexts
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType.CpTestRecapButtonType
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentStepUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentTrainingStepUiItem
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import com.galnenix.sensors.models.enums.sensor.SensorType
import kotlin.reflect.full.memberProperties

fun TriningActivity.toCurrentStepUi(
    totalStep: Int,
    currentNumberStep: Int,
    messagesKeys: List<String>,
    textsList: HashMap<String, String>? = null
): CurrentStepUiItem {
    // With no text map (null or empty), the first raw message is shown as is; otherwise that
    // message is used as a key, so with messages starting "intro" and a map holding intro to
    // "Pedal", the result is "Pedal", and a missing key gives "".
    val message = when {
        textsList.isNullOrEmpty() -> messages.firstOrNull()?.message ?: ""
        else -> textsList[messages.firstOrNull()?.message ?: ""] ?: ""
    }

    val map = HashMap<SensorType, Int>()

    // The rank is the list position plus one, so ["power","heart"] gives POWER=1 and HEART_RATE=2;
    // unknown strings are skipped, a repeated string keeps its later rank, and a null list leaves
    // the map empty.
    sensorsPriority?.forEachIndexed { index, s ->
        when (s) {
            "heart" -> {
                map[SensorType.HEART_RATE] = index + 1
            }
            "power" -> {
                map[SensorType.POWER] = index + 1
            }
            "speed" -> {
                map[SensorType.SPEED] = index + 1
            }
            "cadence" -> {
                map[SensorType.CADENCE] = index + 1
            }

        }
    }

    // One entry per key, in the same order, so the result is always as long as messagesKeys; a
    // missing key or a null map yields "" for that entry.
    val messagesHighlited = messagesKeys.map {
       textsList?.get(it) ?: ""

    }



    return CurrentStepUiItem(
        totalStep,
        currentNumberStep,
        duration,
        message,
        skippable,
        map,
        messagesHighlited
    )
}

fun TriningActivity.toCurrentTrainingStepUi(totalStep: Int, currentNumberStep: Int): CurrentTrainingStepUiItem {
    // Splits the first message on a literal "|" with no limit, so "a|b" gives ["a","b"] and text
    // without "|" gives a single-element list; with no messages the list is empty.
    val message = messages.firstOrNull()?.message?.split("|", ignoreCase = false, limit = 0) ?: emptyList()


    // Unlike toCurrentStepUi, the step name is passed where that function passes the resolved
    // message, and the split pieces go in as the last argument.
    return CurrentTrainingStepUiItem(totalStep, currentNumberStep, duration, name, skippable, message)
}

// Maps every text property name of the current language to its value
fun CriticalPowerTestTexts.toTextList(): HashMap<String, String> {
    val textList = HashMap<String, String>()
    // The language comes from shared LocaleUtils state, so the map reflects whatever language is
    // set at call time; PT reads the br texts.
    when (LocaleUtils.languageType) {
        LanguageType.IT -> {
            languages.it.run {
                CPTTextIt::class.memberProperties.forEach {
                    // Every property of the language class is read by name, so the map keys are
                    // the Kotlin property names; a property whose value is null or not a String
                    // makes this cast throw.
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        LanguageType.PT -> {
            languages.br.run {
                CPTTextBr::class.memberProperties.forEach {
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        LanguageType.DE -> {
            languages.de.run {
                CPTTextDe::class.memberProperties.forEach {
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        LanguageType.FR -> {
            languages.fr.run {
                CPTTextFr::class.memberProperties.forEach {
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        LanguageType.ES -> {
            languages.es.run {
                CPTTextEs::class.memberProperties.forEach {
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        LanguageType.EN -> {
            languages.en.run {
                CPTTextEn::class.memberProperties.forEach {
                    textList[it.name] = it.get(this) as String
                }

            }
        }
        else -> {
        }
    }

    // Any language without a branch returns an empty map, which toCurrentStepUi treats like no map
    // and so falls back to raw messages.
    return textList
}

/**
 * Rows are appended in display order: header (plus alert), info description, separator, results
 * title and subtitle, three sensor blocks, then three buttons, which gives 21 rows when
 * showAlertPower is set and 20 otherwise.
 */
fun CpTestRecapResponse.toRecapUiItems(): List<CpTestRecapUiItemType> {
    val items = mutableListOf<CpTestRecapUiItemType>()

//    userType alert
    if (showAlertPower) {
        // The alert variant passes null in place of userType and adds an alert row; without a user
        // profile the name falls back to "".
        items.add(CpTestRecapUiItemType.Header(R.string.test_recap_no_tipologia_ciclista_congratulation_title, SessionManager.userProfile?.firstName ?: "", null))
        items.add(CpTestRecapUiItemType.Alert(R.string.test_recap_no_tipologia_ciclista_alert_box))
    } else {
        // Without the alert, the header carries the response's userType and no alert row is added.
        items.add(
            CpTestRecapUiItemType.Header(R.string.test_recap_cyclist_type_notification, SessionManager.userProfile?.firstName ?: "", userType))
    }


    //header of page
    items.add(CpTestRecapUiItemType.Description(R.string.test_recap_analytics_info_message))

    // Separator is a single shared object, so the same instance is added on every call.
    items.add(CpTestRecapUiItemType.Separator)

//    results
    items.add(CpTestRecapUiItemType.Title(R.string.test_recap_results_title))
    // Each block below is a title followed by heart rate, cadence and power rows, each value shown
    // with toString and paired with an icon and a unit string.
    items.add(CpTestRecapUiItemType.Description(R.string.test_recap_results_subtitle))

//    cp10
    items.addAll(
        mutableListOf(
            CpTestRecapUiItemType.TitleSensor(R.string.test_recap_first_cp10_title),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cpMax.hr.toString(),
                iconResId = R.drawable.ic_heart_rate_sensor_20dp,
                unitResId = R.string.test_recap_first_cp10_max_BPM,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cpMax.cadence.toString(),
                iconResId = R.drawable.ic_cadence_20dp,
                unitResId = R.string.test_recap_first_cp10_max_cadence,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cpMax.power.toString(),
                iconResId = R.drawable.ic_power_sensor_20dp,
                unitResId = R.string.test_recap_first_cp10_max_w,
            ),
        )
    )
//    cp30
    items.addAll(
        mutableListOf(
            CpTestRecapUiItemType.TitleSensor(R.string.test_recap_second_cp10_title),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp30.hr.toString(),
                iconResId = R.drawable.ic_heart_rate_sensor_20dp,
                unitResId = R.string.test_recap_second_cp10_max_BPM,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp30.cadence.toString(),
                iconResId = R.drawable.ic_cadence_20dp,
                unitResId = R.string.test_recap_second_cp10_max_cadence,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp30.power.toString(),
                iconResId = R.drawable.ic_power_sensor_20dp,
                unitResId = R.string.test_recap_second_cp10_max_w,
            ),
        )
    )


//    cp360
    items.addAll(
        mutableListOf(
            CpTestRecapUiItemType.TitleSensor(R.string.test_recap_cp360_title),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp360.hr.toString(),
                iconResId = R.drawable.ic_heart_rate_sensor_20dp,
                unitResId = R.string.test_recap_cp360_max_BPM,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp360.cadence.toString(),
                iconResId = R.drawable.ic_cadence_20dp,
                unitResId = R.string.test_recap_cp360_max_cadence,
            ),
            CpTestRecapUiItemType.Sensor(
                valueSensor = cp360.power.toString(),
                iconResId = R.drawable.ic_power_sensor_20dp,
                unitResId = R.string.test_recap_first_cp10_max_w,
            ),
        )
    )

    // Each button carries a CpTestRecapButtonType, so a click handler can tell repeat, continue
    // and download apart without relying on list position.
    items.addAll(
        mutableListOf(
            CpTestRecapUiItemType.ButtonLight(
                R.string.test_recap_repeat_button,
                CpTestRecapButtonType.REPEAT_TEST
            ),
            CpTestRecapUiItemType.ButtonLight(
                R.string.test_recap_continue_button,
                CpTestRecapButtonType.GO_TO_PLAN
            ),
            CpTestRecapUiItemType.ButtonOutlined(
                R.string.test_recap_download_button,
                CpTestRecapButtonType.DOWNLOAD_RESULT,
            ),
        )
    )

    // The mutable list is returned as a read-only List, so callers get the rows in the fixed order
    // built above.
    return items
}
