/*
 * Wraps one ResultTestData together with a Calendar and two boolean flags. getTest returns null
 * until setTest or deserialization fills it, so callers that reach into the nested test need a
 * null check.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import java.util.Calendar;

public class ResultTestResponse {

    private Calendar dataNascita;
    private boolean genere;
    private boolean stato;
    private ResultTestData test;

    public Calendar getDataNascita() {
        return dataNascita;
    }

    public boolean getGenere() {
        return genere;
    }

    public boolean getStato() {
        return stato;
    }

    public ResultTestData getTest() {
        return test;
    }

    public void setDataNascita(Calendar dataNascita) {
        this.dataNascita = dataNascita;
    }

    public void setGenere(boolean genere) {
        this.genere = genere;
    }

    public void setStato(boolean stato) {
        this.stato = stato;
    }

    public void setTest(ResultTestData test) {
        this.test = test;
    }
}
