/*
 * Builds a UserData record from a BikEvoUserData profile, copying height, pedal, weight and wheel
 * circumference as they are and converting the birth date and gender into the forms UserData
 * stores.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.sensors.model.UserData;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUserData;

import java.util.Calendar;

public final class UserDataFactory {

    private UserDataFactory() {
    }

    /**
     * Returns null when user is null, so callers must check the result.
     */
    public static UserData createForm(@Nullable BikEvoUserData user) {
        UserData data = null;
        if (user != null) {
            data = new UserData();
            Calendar c = user.getDateBirth();
            // A missing birth calendar leaves the date null; otherwise it becomes text such as
            // 1990-03-07.
            data.setDateBirth(c != null ? DateFormat.format("yyyy-MM-dd", c).toString() : null);
            // Any gender other than MALE, including a null gender, sets man to false.
            data.setMan(user.getGender() == Gender.MALE);
            data.setHeight(user.getHeight());
            data.setPedal(user.getPedal());
            data.setWeight(user.getWeight());
            data.setWheelCircumference(user.getWheelCircumference());
        }
        return data;
    }
}
