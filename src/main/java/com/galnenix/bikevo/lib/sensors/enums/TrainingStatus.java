/*
 * Training statuses keyed by the JSON strings in their annotations. getStatus returns that same
 * string, so code can compare or send a status without going through Gson.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public enum TrainingStatus {
    @SerializedName("EFFETTUA_TEST")
    FIRST_TEST("EFFETTUA_TEST"),
    @SerializedName("INSERISCI_DATI")
    INSERT_DATA("INSERISCI_DATI"),
    @SerializedName("EFFETTUA_TEST_AFFATICAMENTO")
    WEARYING_TEST("EFFETTUA_TEST_AFFATICAMENTO"),
    @SerializedName("RICHIESTA_SVOLGIMENTO_MICROCICLI")
    CHECK_MICROCYCLE("RICHIESTA_SVOLGIMENTO_MICROCICLI"),
    @SerializedName("MOSTRA_MICROCICLO")
    SHOW_MICROCYCLE("MOSTRA_MICROCICLO"),
    @SerializedName("ABBONAMENTO_DA_RINNOVARE")
    RENEW_TRAINING("ABBONAMENTO_DA_RINNOVARE"),
    @SerializedName("ABBONAMENTO_DA_ACQUISTARE")
    BUY_TRAINING("ABBONAMENTO_DA_ACQUISTARE");

    /**
     * Holds the same value as the annotation for every constant, so getStatus and the JSON form
     * always agree.
     */
    private final String status;

    TrainingStatus(@NonNull String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
