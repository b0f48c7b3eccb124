/*
 * Realm persistence helpers for autovalutation tests. These include an upload-eligibility check,
 * random primary keys, and writes that store a test's upload state. The state is stored as the
 * ordinal of TestState, so reordering that enum changes the meaning of saved rows.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;

import io.realm.Realm;

import java.util.UUID;

public class DaoHelper {

    /**
     * A test may be uploaded only while it is waiting or after a failed attempt. A null test
     * returns false.
     */
    public static boolean canUploadAutovalutationTest(@Nullable AutovalutationTest test) {
        if (test != null) {
            int state = test.getState();
            if (state == TestState.WAIT.ordinal() ||
                    state == TestState.ERROR.ordinal()) {
                return true;
            }
        }
        return false;
    }

    public static String getPrimaryKeyId(){
        return UUID.randomUUID().toString();
    }

    /**
     * Clears the remote id and error text by passing empty strings.
     */
    public static void updateTestUploadStatus(@NonNull String testId, @NonNull TestState state) {
        updateTestUploadStatus(testId, state, "", "");
    }

    /**
     * Try-with-resources closes the default Realm instance. A missing or not-yet-loaded test is
     * silently left unchanged. Null remote id and error code are stored as empty strings.
     */
    public static void updateTestUploadStatus(@NonNull String testId, @NonNull TestState state, @Nullable String remoteId, @Nullable String errorCode) {
        try (Realm realm = Realm.getDefaultInstance()){
            AutovalutationTest test = realm.where(AutovalutationTest.class).equalTo("id", testId).findFirst();
            if (test !=null && test.isLoaded()){
                realm.beginTransaction();
                test.setState(state.ordinal());
                test.setRemoteId(remoteId != null ? remoteId : "");
                test.setDescriptionError(errorCode != null ?errorCode : "");
                realm.copyToRealmOrUpdate(test);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Inserts the test or replaces the stored copy with the same primary key in one transaction.
     */
    public static void saveAutoValutationTest(AutovalutationTest autovalutationTest){
        Realm realm = Realm.getDefaultInstance();
        if(realm != null) {
            realm.beginTransaction();
            realm.insertOrUpdate(autovalutationTest);
            realm.commitTransaction();
            realm.close();
        }
    }
}
