/*
 * Shared base of every reply. It holds the stato code and its description, read from the JSON keys
 * named here, and defines the known stato values. The converters set both fields before they fill
 * any content.
 */
package com.galnenix.bikevo.lib.network.abstracts.responses;

import com.google.common.base.Objects;

public class AbstractBikEvoResponse {

    public final static String VALUE_STATO_OK = "OK";
    public final static String VALUE_STATO_ZERO = "ZERO";
    public final static String VALUE_STATO_ERROR = "ERRORE";

    public final static String KEY_DESERIALIZE_STATO = "stato";
    public final static String KEY_DESERIALIZE_STATO_DESCRIZIONE = "stato_descrizione";

    protected String stato;
    protected String statoDescrizione;

    /**
     * OK and ZERO count as success in any letter case. A null stato, ERRORE or any other text
     * gives false.
     */
    public boolean getIsSuccess() {
        return VALUE_STATO_OK.equalsIgnoreCase(stato) || VALUE_STATO_ZERO.equalsIgnoreCase(stato);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AbstractBikEvoResponse
                && Objects.equal(stato, ((AbstractBikEvoResponse) o).stato)
                && Objects.equal(statoDescrizione, ((AbstractBikEvoResponse) o).statoDescrizione);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects keep equal hashes.
        return Objects.hashCode(stato, statoDescrizione);
    }

    public final String getStato() {
        return stato;
    }

    public final void setStato(String stato) {
        this.stato = stato;
    }

    public final String getStatoDescrizione() {
        return statoDescrizione;
    }

    public final void setStatoDescrizione(String statoDescrizione) {
        this.statoDescrizione = statoDescrizione;
    }
}
