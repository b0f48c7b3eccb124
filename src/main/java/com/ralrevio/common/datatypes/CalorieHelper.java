package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;

/**
 * Generic BMR calculation:
 * Male:
 * BMR = 66 + (13.7 x wt in kg) + (5 x ht in cm) - (6.8 x age in years)
 * Female:
 * BMR = 655 + (9.6 x wt in kg) + (1.8 x ht in cm) - (4.7 x age in years)
 */
public class CalorieHelper {

    /**
     * Above 64% of the maximum heart rate the calories are estimated from the heart rate,
     * otherwise from the BMR and the activity level.
     *
     * @param hr      holds the heart rate registered in bpm (beats per minute).
     * @param hrMax    holds the maximum heart rate limit regarding the user's age.
     * @param isMale   true for male, false for female.
     * @param weightKg holds the weightKg registered in kilograms (kg).
     * @param heightCm holds the heightCm registered in centimeters.
     * @param age     holds the age registered in years(y).
     * @param activityLevel the user's lifestyle, 0 to 4.
     * @return double regarding the caloric spending per minute.
     */
    public static double calcFoodCalPerMinFromHeartrateBpm(double hr,
                                                           double hrMax,
                                                           boolean isMale,
                                                           double weightKg,
                                                           double heightCm,
                                                           double age,
                                                           int activityLevel) {
        // Strictly above 64% of hrMax the heart-rate regression is used, e.g. hrMax 190 gives a
        // cutoff of 121.6 bpm. At or below it the BMR path is used.
        if (hr > hrMax * 0.64) {

            // The heart-rate regressions take weight in pounds.
            double weightLb = weightKg * 2.20462262;

            if (isMale) {
                // Dividing by 4.184 turns kilojoules into kilocalories. Math.abs makes a negative
                // regression result positive rather than clamping it to zero.
                return Math.abs((0.6309 * hr + 0.09036 * weightLb + 0.2017 * age - 55.0969) / 4.184);
            } else { // female
                return Math.abs((0.4472 * hr - 0.05741 * weightLb + 0.074 * age - 20.4022) / 4.184);
            }

        } else {
            // The daily total is spread over 1440 minutes, e.g. 1800 kcal/day gives 1.25 kcal/min.
            return calcCaloriesPerDay(activityLevel, calcBmr(isMale, weightKg, heightCm, age)) / 1440.0;
        }
    }

    /**
     * Returns the calories burned per minute
     */
    public static double calcFoodCalPerMinFromHeartrateBpm(double heartrateBpm,
                                                           @NonNull IUserInfo userInfo) {
        return calcFoodCalPerMinFromHeartrateBpm(
                heartrateBpm,
                userInfo.getUserHrMax(),
                userInfo.isUserMale(),
                userInfo.getUserWeight().asKg(),
                userInfo.getUserHeight().asCm(),
                userInfo.getUserAgeYears(),
                userInfo.getUserLifestyle());
    }

    /**
     * Gets BMR in Calories
     */
    public static double calcBmr(boolean isMale, double bodyweightKg, double bodyheightCm, double ageYears) {
        // Example: a male of 70 kg, 175 cm and 30 years gives 66 + 959 + 875 − 204 = 1696
        // kcal/day.
        if (isMale)
            return 66.0 + (13.7 * bodyweightKg) + (5.0 * bodyheightCm) - (6.8 * ageYears);
        else
            return 655.0 + (9.6 * bodyweightKg) + (1.8 * bodyheightCm) - (4.7 * ageYears);
    }

    /**
     * Returns calories per day - NOT PER MINUTE
     */
    public static double calcCaloriesPerDay(
            int activityLevel,
            double bmr) {

        // Activity multipliers for levels 0 to 4 scale the BMR up to a daily total.
        switch (activityLevel) {

            case 0:
                return 1.2 * bmr;

            case 1:
                return 1.375 * bmr;

            case 2:
                return 1.55 * bmr;

            case 3:
                return 1.725 * bmr;

            case 4:
                return 1.9 * bmr;

            // A level outside 0..4 is reported through Logger.assert_ and then treated as level 2.
            default:
                Logger.assert_(activityLevel);
                return 1.55 * bmr;
        }
    }
}
