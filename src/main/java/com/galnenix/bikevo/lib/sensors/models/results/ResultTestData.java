/*
 * Aggregates one test result: scalar fields plus four lists of this package's chart and table
 * models, namely averaged samples, power points, peaks and recap rows. The class is a passive
 * holder. Every getter returns the field itself and every setter replaces it, so the lists handed
 * out are the very instances held here, and a caller that mutates them changes this object.
 * Nothing initializes the lists, so they stay null until a setter or a deserializer fills them,
 * and readers must check for that.
 */
package com.galnenix.bikevo.lib.sensors.models.results;

import java.util.Calendar;
import java.util.List;

public class ResultTestData {

    private int altezza;
    private float circonferenzaRuota;
    private float pedivella;
    private int peso;
    private long id;
    private List<AvgChartData> avgChart;
    private List<PowerChartData> cpPowerChart;
    /**
     * Shared by reference in the same way as the lists, so changes made through getDataTest show
     * up here.
     */
    private Calendar dataTest;
    private boolean hasPower;
    /**
     * hide is the only flag read through an is-prefixed getter; hasPower is read through
     * getHasPower.
     */
    private boolean hide;
    private List<TablePeakData> tablePeaks;
    private List<TableRecapData> tableRecap;

    public int getAltezza() {
        return altezza;
    }

    public List<AvgChartData> getAvgChart() {
        return avgChart;
    }

    public float getCirconferenzaRuota() {
        return circonferenzaRuota;
    }

    public List<PowerChartData> getCpPowerChart() {
        return cpPowerChart;
    }

    public Calendar getDataTest() {
        return dataTest;
    }

    public boolean getHasPower() {
        return hasPower;
    }

    public long getId() {
        return id;
    }

    public float getPedivella() {
        return pedivella;
    }

    public int getPeso() {
        return peso;
    }

    public List<TablePeakData> getTablePeaks() {
        return tablePeaks;
    }

    public List<TableRecapData> getTableRecap() {
        return tableRecap;
    }

    public void setAltezza(int altezza) {
        this.altezza = altezza;
    }

    public void setAvgChart(List<AvgChartData> avgChart) {
        this.avgChart = avgChart;
    }

    public void setCirconferenzaRuota(float circonferenzaRuota) {
        this.circonferenzaRuota = circonferenzaRuota;
    }

    public void setCpPowerChart(List<PowerChartData> cpPowerChart) {
        this.cpPowerChart = cpPowerChart;
    }

    public void setDataTest(Calendar dataTest) {
        this.dataTest = dataTest;
    }

    public void setHasPower(boolean hasPower) {
        this.hasPower = hasPower;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPedivella(float pedivella) {
        this.pedivella = pedivella;
    }

    public void setPeso(int peso) {
        this.peso = peso;
    }

    public void setTablePeaks(List<TablePeakData> tablePeaks) {
        this.tablePeaks = tablePeaks;
    }

    public void setTableRecap(List<TableRecapData> tableRecap) {
        this.tableRecap = tableRecap;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
