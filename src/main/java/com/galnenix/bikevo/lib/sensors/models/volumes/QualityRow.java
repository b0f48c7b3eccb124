/*
 * A row whose payload is a list of BikevoTrainingQuality; the list reference is stored as passed,
 * not copied.
 */
package com.galnenix.bikevo.lib.sensors.models.volumes;

import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;

import java.util.List;

public class QualityRow extends AbstractVolumesDistributionRow<List<BikevoTrainingQuality>> {

    public QualityRow(List<BikevoTrainingQuality> qualityRow) {
        super(qualityRow);
    }

}
