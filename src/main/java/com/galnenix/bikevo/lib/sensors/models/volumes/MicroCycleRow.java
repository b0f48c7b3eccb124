/*
 * A row whose payload is a MicroCycleRowData, fixing the base class's type parameter without
 * adding any behaviour.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes;

import com.galnenix.bikevo.lib.sensors.models.volumes.data.MicroCycleRowData;

public class MicroCycleRow extends AbstractVolumesDistributionRow<MicroCycleRowData> {

    public MicroCycleRow(MicroCycleRowData rowData) {
        super(rowData);
    }
}
