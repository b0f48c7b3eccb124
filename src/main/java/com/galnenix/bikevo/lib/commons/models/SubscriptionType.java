/*
 * Maps each subscription kind to an int code used for parcelling; getTypeFromInt reverses it,
 * sending 2 and any unknown code to MIX.
 */
package com.galnenix.bikevo.lib.commons.models;

public enum SubscriptionType {
    VIDEO(0), TRAINING(1), MIX(2);

    private int type;

    SubscriptionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static SubscriptionType getTypeFromInt(int type) {
        switch (type) {
            case 0 :
                return VIDEO;

            case 1 :
                return TRAINING;

            case 2 :
            default:
                return MIX;
        }
    }
}
