/*
 * Describes one step of a test, read from JSON: its type, id, name, duration, whether it can be
 * skipped, which sensors it uses, and optional lists of sounds, commands, messages, voice
 * messages, and acceptance or run-time criteria. For sounds, commands and messages the class also
 * keeps an offset; each list's setter resets its offset to 0, and the hasMore methods report
 * whether the offset is still below the list size. getSchedule merges messages and sounds into one
 * list ordered by start time. equals and hashCode cover the content fields and the three offsets.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.sensors.enums.ActivityType;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class BikEvoUnitTestActivity {

    /**
     * Gson Type tokens for reading activity arrays and lists.
     */
    public static final Type TYPE_ARRAY = new TypeToken<BikEvoUnitTestActivity[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoUnitTestActivity>>() {
    }.getType();
    @Expose
    private ActivityType type;
    @Expose
    private long id;
    @Expose
    private boolean skippable;
    @Expose
    private long duration;
    @Expose
    private List<String> sensors;
    @Nullable
    @Expose
    private List<BikEvoSound> sounds;
    private int soundsOffset;
    @Nullable
    @Expose
    private List<BikEvoFecCommand> commands;
    /**
     * Same cursor rule as soundsOffset, reset by setCommands.
     */
    private int commandsOffset;
    @Nullable
    @Expose
    private List<BikEvoMessage> messages;
    /**
     * Same cursor rule as soundsOffset, reset by setMessages.
     */
    private int messagesOffset;
    @Nullable
    @Expose
    private List<BikEvoCriteria> resultAccepted;
    @Expose
    private String name;
    @Nullable
    @Expose
    private List<BikEvoCriteria> runTimeCriteria;
    @Nullable
    @Expose
    private List<BikEvoVoiceMessage> voiceMessages;

    public ActivityType getType() {
        return type;
    }

    @Nullable
    public List<BikEvoFecCommand> getCommands() {
        return commands;
    }

    public long getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public int getMessagesOffset() {
        return messagesOffset;
    }

    @Nullable
    public List<BikEvoMessage> getMessages() {
        return messages;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public List<BikEvoCriteria> getResultAccepted() {
        return resultAccepted;
    }

    @Nullable
    public List<String> getSensors() {
        return sensors;
    }

    @Nullable
    public List<BikEvoSound> getSounds() {
        return sounds;
    }

    @Nullable
    public List<BikEvoCriteria> getRunTimeCriteria() {
        return runTimeCriteria;
    }

    public boolean isSkippable() {
        return skippable;
    }

    @Override
    public boolean equals(final Object object) {
        final boolean result = this == object;
        // The same object is equal at once. Otherwise the other object must be a
        // BikEvoUnitTestActivity whose lists, offsets, duration, id, name and type all match.
        // skippable and runTimeControl are not compared, so activities that differ only in those
        // fields count as equal.
        return !result && object instanceof BikEvoUnitTestActivity ? Objects.equal(commands, ((BikEvoUnitTestActivity) object).commands) && Objects.equal(commandsOffset, ((BikEvoUnitTestActivity) object).commandsOffset) && Objects.equal(duration, ((BikEvoUnitTestActivity) object).duration) && Objects.equal(id, ((BikEvoUnitTestActivity) object).id) && Objects.equal(messages, ((BikEvoUnitTestActivity) object).messages) && Objects.equal(messagesOffset, ((BikEvoUnitTestActivity) object).messagesOffset) && Objects.equal(name, ((BikEvoUnitTestActivity) object).name) && Objects.equal(resultAccepted, ((BikEvoUnitTestActivity) object).resultAccepted) && Objects.equal(sensors, ((BikEvoUnitTestActivity) object).sensors) && Objects.equal(sounds, ((BikEvoUnitTestActivity) object).sounds) && Objects.equal(soundsOffset, ((BikEvoUnitTestActivity) object).soundsOffset) && Objects.equal(type, ((BikEvoUnitTestActivity) object).type) && Objects.equal(runTimeCriteria, ((BikEvoUnitTestActivity) object).runTimeCriteria) && Objects.equal(voiceMessages, ((BikEvoUnitTestActivity) object).voiceMessages) : result;
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares, so equal activities always get
        // equal hashes.
        return Objects.hashCode(commands, commandsOffset, duration, id, messages, messagesOffset, name, resultAccepted, sensors, sounds, soundsOffset, type, runTimeCriteria,voiceMessages);
    }

    public boolean hasMoreCommand() {
        // Returns false for a null list. With 3 commands, offsets 0 to 2 give true and 3 gives
        // false.
        return commands != null && commandsOffset < commands.size();
    }

    public boolean hasMoreMessages() {
        return messages != null && messagesOffset < messages.size();
    }

    public boolean hasMoreSounds() {
        return sounds != null && soundsOffset < sounds.size();
    }

    public void setType(@NonNull ActivityType type) {
        this.type = type;
    }

    public void setCommands(@Nullable List<BikEvoFecCommand> commands) {
        this.commands = commands;
        // Resets the cursor so the next pass starts from the first entry of the new list.
        commandsOffset = 0;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessages(@Nullable List<BikEvoMessage> messages) {
        this.messages = messages;
        messagesOffset = 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultAccepted(@Nullable List<BikEvoCriteria> resultAccepted) {
        this.resultAccepted = resultAccepted;
    }

    public void setSensors(@Nullable List<String> sensors) {
        this.sensors = sensors;
    }

    public void setSounds(@Nullable List<BikEvoSound> sounds) {
        this.sounds = sounds;
        soundsOffset = 0;
    }

    public void setRunTimeCriteria(@Nullable List<BikEvoCriteria> runTimeCriteria) {
        this.runTimeCriteria = runTimeCriteria;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    /**
     * Creates a schedule from the relative times of the messages and sounds.
     * Each resulting item holds the start offset from the activity beginning, the end (only used for
     * non-instantaneous items), its type and its value.
     *
     * @return a list of item sorted by startTime.
     */
    @NonNull
    public LinkedList<ItemSchedule> getSchedule() {
        // Builds a new list on each call, so callers may consume or change it. The list is empty
        // when both messages and sounds are null or empty.
        LinkedList<ItemSchedule> result = new LinkedList<>();

        if (messages != null && !messages.isEmpty()) {
            for (BikEvoMessage message : messages) {
                // Null entries are skipped rather than scheduled.
                if (message != null) {
                    ItemSchedule schedule = new ItemSchedule();
                    schedule.type = ItemSchedule.ItemScheduleType.MESSAGE;
                    schedule.startTime = message.getTime();
                    // A message spans its duration: time 5000 with duration 2000 gives 5000 to
                    // 7000.
                    schedule.endTime = message.getTime() + message.getDuration();
                    schedule.value = message.getMessage();

                    result.add(schedule);
                }
            }
        }

        if (sounds != null && !sounds.isEmpty()) {
            for (BikEvoSound sound : sounds) {
                if (sound != null) {
                    ItemSchedule schedule = new ItemSchedule();
                    schedule.type = ItemSchedule.ItemScheduleType.SOUND;
                    schedule.startTime = sound.getTime();
                    // A sound is a single instant, so its end equals its start.
                    schedule.endTime = sound.getTime();
                    schedule.value = sound.getSound();

                    result.add(schedule);
                }
            }
        }

        // Collections.sort is stable, so items with equal start times keep insertion order, with
        // messages before sounds. A sound at 3000 and a message at 5000 come out sound first.
        Collections.sort(result, new Comparator<ItemSchedule>() {
            @Override
            public int compare(ItemSchedule o1, ItemSchedule o2) {
                // Compares the long values directly, avoiding the overflow that casting their
                // difference to int could cause.
                return o1.startTime < o2.startTime ? -1 : (o1.startTime > o2.startTime ? 1 : 0);
            }
        });

        return result;
    }

    public boolean isRunTimeControl() {
        return runTimeControl;
    }

    public void setRunTimeControl(boolean runTimeControl) {
        this.runTimeControl = runTimeControl;
    }

    public List<BikEvoVoiceMessage> getVoiceMessages() {
        return voiceMessages;
    }

    public void setVoiceMessages(List<BikEvoVoiceMessage> voiceMessages) {
        this.voiceMessages = voiceMessages;
    }

    @Override
    public String toString() {
        // Returns the name, which is null until one is set.
        return name;
    }

    /**
     * Gson reads this field like the other exposed fields, but it is not part of equals or
     * hashCode.
     */
    @Expose
    private boolean runTimeControl;

}
