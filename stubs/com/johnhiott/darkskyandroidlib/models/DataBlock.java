// Part of the Dark Sky client stand-in (see ForecastApi): a series of forecast points.
package com.johnhiott.darkskyandroidlib.models;

import java.util.ArrayList;
import java.util.List;

public class DataBlock {
    private List<DataPoint> data = new ArrayList<>();

    public List<DataPoint> getData() {
        return data;
    }
}
