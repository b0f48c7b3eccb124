/*
 * A row whose payload is a DayDistributionQuality; it fixes the base class's type parameter and
 * adds no behaviour of its own.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes;

import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayDistributionQuality;

public class DayDistributionRow extends AbstractVolumesDistributionRow<DayDistributionQuality> {

    public DayDistributionRow(DayDistributionQuality dayDistributionQuality) {
        super(dayDistributionQuality);
    }
}
