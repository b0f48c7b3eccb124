// Stand-in for the sensor-connection library's fitness equipment user data capability
// (com.ralrevio.connector.capabilities.fitequip), because no registry serves that library: sending
// the user's data and workout files to gym equipment.
package com.ralrevio.connector.capabilities.fitequip;

import com.ralrevio.common.datatypes.Weight;
import java.util.Collection;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.util.gymconn.GymConnUserData;

import java.util.List;

public interface FEUserDataControlPoint extends Capability {

    enum FEResult {
        SUCCESS, FAILED, BUSY, REJECTED, TIMEOUT, UNABLE_TO_SEND, DEVICE_CONNECTION_LOST, USER_CANCELED
    }

    enum FEIssueLevel {
        WARNING, FATAL
    }

    enum FEUploadIssueTypeSimple {
        NO_ISSUE, UNEXPECTED_NOT_PERMITTED, MISSING_ITEM, UNRECOGNIZED_PARAMETER_OR_SYNTAX, INVALID_VALUE, INVALID_LENGTH_OR_COUNT
    }

    enum FEUploadIssueType {
        NO_ISSUE,
        UNEXPECTED_OR_NOT_PERMITTED, ITEM_NOT_PERMITTED,
        MISSING_ITEM, UNTERMINATED_ITEM_OR_ARRAY, REQUIRED_ITEM_MISSING,
        UNRECOGNIZED_PARAMETER_OR_SYNTAX, UNRECOGNIZED_PARAMETER, UNRECOGNIZED_SYNTAX, UNRECOGNIZED_UNABLE_TO_PARSE_VALUE,
        INVALID_VALUE, INVALID_VALUE_MUST_NOT_BE_ZERO, INVALID_VALUE_MUST_NOT_BE_NULL, INVALID_VALUE_MUST_BE_INTEGER,
        INVALID_VALUE_MUST_BE_POSITIVE_INTEGER, INVALID_VALUE_MUST_BE_NUMBER, INVALID_VALUE_MUST_BE_POSITIVE_NUMBER,
        INVALID_VALUE_MUST_BE_ASCII_STRING, INVALID_VALUE_UTF8_STRING, INVALID_VALUE_OUT_OF_RANGE,
        INVALID_LENGTH_OR_COUNT, INVALID_LENGTH_OR_COUNT_FOR_ARRAY, INVALID_LENGTH_OR_COUNT_FOR_STRING
    }

    /** A kind of item equipment takes, by its protocol code. */
    enum FEItemType {
        WORKOUT(1);

        private final int code;

        FEItemType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static FEItemType fromCode(int code) {
            for (FEItemType type : values()) if (type.code == code) return type;
            return null;
        }
    }

    /** A workout format's owner, by its protocol code. */
    enum FEVendor {
        GENERIC(0);

        private final int code;

        FEVendor(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static FEVendor fromCode(int code) {
            for (FEVendor vendor : values()) if (vendor.code == code) return vendor;
            return null;
        }
    }

    interface FEUploadItem {
        FEItemType getItemType();

        FEVendor getVendor();

        int getItemFormatID();

        byte[] getUploadData();
    }

    interface FEUploadItemIssue {
        Integer getAdditionalInfoMaximumLength();

        Integer getAdditionalInfoMaximumValue();

        Integer getAdditionalInfoMinimumLength();

        Integer getAdditionalInfoMinimumValue();

        FEIssueLevel getIssueLevel();

        int getIssueLocationDataIndex();

        int getIssueLocationDataLength();

        FEUploadIssueType getUploadIssueType();

        FEUploadIssueTypeSimple getUploadIssueTypeSimple();
    }

    interface Listener {
        void onGetIssuesProgress(int issueCount);

        void onGetIssuesResult(FEResult result, Collection<FEUploadItemIssue> issues);

        void onGetSupportedWorkoutsResult(FEResult result, FEVendor vendor, List<Integer> supportedWorkouts);

        void onSendUploadItemProgress(int percent);

        void onSendUploadItemResult(FEResult result, FEUploadItem item);

        void onSendUserDataResult(FEResult result);

        void onUserDataInEffect();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void cancelGetIssues();

    void cancelSendUploadItem();

    void cancelSendUserData();

    FEResult sendGetIssues();

    FEResult sendGetSupportedWorkouts();

    FEResult sendUploadItem(FEUploadItem item);

    FEResult sendUserData(Weight weight, Integer timeInSeconds, GymConnUserData.FEGender gender, String name);
}
