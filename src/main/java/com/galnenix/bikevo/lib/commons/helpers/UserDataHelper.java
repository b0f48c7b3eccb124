/*
 * Validates user-entered profile, login and quantity fields as booleans, and picks
 * locale-dependent settings from the device default locale. The checks share no state;
 * isValidValue first screens text with isInteger, and isValidDecimal counts places with
 * getNumberOfDecimalPlaces.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.common.primitives.Floats;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.models.Country;

import java.math.BigDecimal;
import java.util.Locale;

@SuppressWarnings("unused")
public final class UserDataHelper
{
    private UserDataHelper() {}

    public static boolean isValidCountry(Country country)
    {
        return country != null && !TextUtils.isEmpty(country.getId());
    }

    public static boolean isValidDate(CharSequence date)
    {
        return !TextUtils.isEmpty(date);
    }

    public static boolean isValidGender(Gender gender)
    {
        return gender != null && gender != Gender.INVALID;
    }

    public static boolean isValidNamePart(CharSequence namePart)
    {
        // TextUtils.isEmpty also treats null as empty, so null fails; "Al" passes and "A" fails.
        return !TextUtils.isEmpty(namePart) && namePart.length() >= 2;
    }

    public static boolean isValidPassword(CharSequence password)
    {
        // Needs at least 8 characters, whereas isValidPasswordLogin below only requires a
        // non-empty value.
        return !TextUtils.isEmpty(password) && password.length() >= 8;
    }

    public static boolean isValidPasswordLogin(CharSequence password)
    {
        return !TextUtils.isEmpty(password);
    }

    public static boolean isValidUsername(CharSequence username)
    {
        // The whole text must match the platform email pattern, so usernames are email addresses.
        return !TextUtils.isEmpty(username) && android.util.Patterns.EMAIL_ADDRESS.matcher(username).matches();
    }

    public static boolean isValidValue(CharSequence value){
        // isInteger allows any length, so parseInt can still overflow: "99999999999" throws and
        // returns false here; "0" and "-5" parse but are not positive.
        boolean isNumeric = isInteger(value.toString());
        if (!isNumeric)
            return false;
        try {
            Integer quantity = Integer.parseInt(value.toString());
            return (quantity > 0);
        } catch (Exception exc) {
            return false;
        }
    }

    public static boolean isInteger( String input ) {
        return isInteger( input, 10 );
    }

    /**
     * A leading '-' is allowed only when digits follow; every other character must be a digit in
     * the radix, so "+5" fails and "1a" passes only for radix 16.
     */
    public static boolean isInteger( String input, int radix ) {
        if(input.isEmpty()) {
            return false;
        }
        for(int i = 0; i < input.length(); i++) {
            if(i == 0 && input.charAt(i) == '-') {
                if(input.length() == 1) {
                    return false;
                } else {
                    continue;
                }
            }
            if(Character.digit(input.charAt(i), radix) < 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidDecimal(CharSequence value){
        int numberOfDecimalPlaces;
        try {
            // BigDecimal accepts signs and exponents too, so "-0.5" and "1e3" pass; unparsable
            // text throws NumberFormatException, caught as false.
            BigDecimal bigDecimal = new BigDecimal(value.toString());
            numberOfDecimalPlaces = getNumberOfDecimalPlaces(bigDecimal);
        } catch (RuntimeException e) {
            return false;
        }
        return (numberOfDecimalPlaces <= 1);
    }

    public static int getNumberOfDecimalPlaces(BigDecimal bigDecimal) {
        // Trailing zeros are stripped and plain notation avoids exponents: "3.140" becomes "3.14",
        // the point is at index 1, so 4 - 1 - 1 = 2 places.
        String string = bigDecimal.stripTrailingZeros().toPlainString();
        int index = string.indexOf(".");
        return index < 0 ? 0 : string.length() - index - 1;
    }

    public static boolean isValidFloatValue(CharSequence value){
        // tryParse returns null instead of throwing on bad text; NaN parses but fails the > 0
        // test.
        Float quantity = Floats.tryParse(value.toString());
        if (quantity == null)
            return false;
        return quantity > 0;
    }

    public static boolean isIta(){
        if(Locale.getDefault() == null ||
                Locale.getDefault().getLanguage() == null)
            return false;

        return TextUtils.equals(Locale.getDefault().getLanguage().toLowerCase(), "it");
    }

    /**
     * Only Italian maps to Locale.ITALIAN; every other or missing language falls back to English.
     */
    public static Locale getSpeechLanguage(){
        if (Locale.getDefault() == null ||
                Locale.getDefault().getLanguage() == null)
            return Locale.ENGLISH;

        switch(Locale.getDefault().getLanguage().toLowerCase()){
            case "it":
                return Locale.ITALIAN;
            default:
                return Locale.ENGLISH;
        }
    }


}
