/*
 * A row whose payload is a PeriodRowData, fixing the base class's type parameter without adding
 * any behaviour.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes;

import com.galnenix.bikevo.lib.sensors.models.volumes.data.PeriodRowData;

public class PeriodRow extends AbstractVolumesDistributionRow<PeriodRowData> {

    public PeriodRow(PeriodRowData periodRowData) {
        super(periodRowData);
    }
}
