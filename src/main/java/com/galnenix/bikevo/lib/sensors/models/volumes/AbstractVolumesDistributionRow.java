/*
 * Generic base for distribution table rows: it holds one mutable payload of type T, set by the
 * constructor and replaceable through the setter.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes;

public abstract class AbstractVolumesDistributionRow<T> {

    protected T rowData;

    public AbstractVolumesDistributionRow(T rowData) {
        this.rowData = rowData;
    }

    public T getRowData() {
        return rowData;
    }

    public void setRowData(T rowData) {
        this.rowData = rowData;
    }
}
