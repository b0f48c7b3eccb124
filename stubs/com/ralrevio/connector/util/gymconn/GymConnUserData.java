// Stand-in for the sensor-connection library's gym equipment user data
// (com.ralrevio.connector.util.gymconn), because no registry serves that library.
package com.ralrevio.connector.util.gymconn;

public class GymConnUserData {

    public enum FEGender {
        MALE(0), FEMALE(1);

        private final int code;

        FEGender(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
