/*
 * Turns one JSON object describing a unit-test activity into a BikEvoUnitTestActivity. Scalar
 * fields are read directly, and the list fields (commands, messages, criteria, sensors, sounds,
 * voice messages) are handed to the Gson context with each model's list type. Any exception during
 * the read becomes a JsonParseException, while a null or non-object element yields null. Voice
 * messages are sorted by time before they are stored. Writing back to JSON is not done here,
 * because serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;
import com.galnenix.bikevo.lib.sensors.enums.ActivityType;
import com.galnenix.bikevo.lib.sensors.models.BikEvoCriteria;
import com.galnenix.bikevo.lib.sensors.models.BikEvoFecCommand;
import com.galnenix.bikevo.lib.sensors.models.BikEvoMessage;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSound;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;
import com.galnenix.bikevo.lib.sensors.models.BikEvoVoiceMessage;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BikEvoUnitTestActivityConverter extends AbstractGsonObjectConverter<BikEvoUnitTestActivity> {
    @Override
    public BikEvoUnitTestActivity deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        // Stays null when the element is null or is not a JSON object, and neither case throws.
        BikEvoUnitTestActivity vResult = null;
        if(pJsonElement != null) {
            // A failure in any field is rethrown as a JsonParseException, so the whole test is
            // refused instead of keeping a partly filled activity.
            try {
                if (pJsonElement.isJsonObject()) {
                    final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
                    JsonElement vJsonElement;
                    // Fields are read in this order, and a failure discards everything set before it.
                    // For example, a missing duration discards the commands already read.
                    vResult = new BikEvoUnitTestActivity();
                    // Each list goes through the context with the model's list type. The element's
                    // own converter, if one is registered with Gson, decides how each item is
                    // built.
                    vResult.setCommands((List< BikEvoFecCommand >) pContext.deserialize ( vJsonObject.get ( "commands" ), BikEvoFecCommand.TYPE_LIST ) );
                    // Duration, skippable and type have no presence check. If one is missing, the
                    // read stops there and the whole test is refused.
                    vResult.setDuration(vJsonObject.get("duration").getAsLong());
                    vResult.setSkippable(vJsonObject.get("skippable").getAsBoolean());
                    vJsonElement = vJsonObject.get("id");
                    // A missing id becomes -1 and a missing name becomes null. Together with
                    // runTimeControl, these are the scalars that may be absent.
                    vResult.setId(vJsonElement != null ? vJsonElement.getAsLong() : -1);
                    vResult.setMessages( (List< BikEvoMessage >) pContext.deserialize(vJsonObject.get("messages"), BikEvoMessage.TYPE_LIST));
                    vJsonElement = vJsonObject.get("name");
                    vResult.setName(vJsonElement != null ? vJsonElement.getAsString() : null);
                    vResult.setResultAccepted( (List< BikEvoCriteria >) pContext.deserialize(vJsonObject.get("resultAccepted"), BikEvoCriteria.TYPE_LIST));
                    vResult.setSensors( ( List<String> )pContext.deserialize ( vJsonObject.get("sensors"), BikEvoTestConstants.TYPE_LIST_STRING ) );
                    vResult.setSounds ( ( List< BikEvoSound > ) pContext.deserialize ( vJsonObject.get ( "sounds" ), BikEvoSound.TYPE_LIST ));
                    vResult.setType(ActivityType.lookup(vJsonObject.get("type").getAsString()));
                    // Checked with has(), so an absent runTimeControl leaves whatever value the
                    // new activity starts with.
                    if(vJsonObject.has("runTimeControl")) {
                        vResult.setRunTimeControl(vJsonObject.get("runTimeControl").getAsBoolean());
                    }
                    vResult.setRunTimeCriteria( (List< BikEvoCriteria >) pContext.deserialize ( vJsonObject.get ( "runTimeCriteria" ), BikEvoCriteria.TYPE_LIST ) );
                    // A null list (for example, no voiceMessages key) skips both the sort and the
                    // setter, so the activity keeps its own initial voice-message value.
                    List< BikEvoVoiceMessage > vVoiceMessages = ( List< BikEvoVoiceMessage > ) pContext.deserialize( vJsonObject.get ( "voiceMessages" ), BikEvoVoiceMessage.TYPE_LIST );
                    if(vVoiceMessages != null) {
                        //Sorted by time
                        Collections.sort(vVoiceMessages, new Comparator<BikEvoVoiceMessage>() {
                            @Override
                            public int compare(BikEvoVoiceMessage pMessage0, BikEvoVoiceMessage pMessage1) {
                                // Ascending order. For times 5000 and 1000 the difference 4000 is
                                // positive, so the message at 1000 is placed first.
                                return (int)(pMessage0.getTime() - pMessage1.getTime());
                            }

                        });
                        //Voice messages are only set when present
                        vResult.setVoiceMessages(vVoiceMessages);
                    }
                }
            }
            catch(Exception e) {
                // The caught exception is kept as the cause, so the error from the failing field
                // stays visible to whoever called Gson.
                throw new JsonParseException(e);
            }
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final BikEvoUnitTestActivity pUnitTestActivity, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serializing an activity through this converter gives null.
        return null;
    }
}
