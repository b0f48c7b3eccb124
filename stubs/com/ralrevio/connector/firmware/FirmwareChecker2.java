// Stand-in for the sensor-connection library's firmware checker (com.ralrevio.connector.firmware),
// because no registry serves that library: the product whose firmware it would check.
package com.ralrevio.connector.firmware;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ProductType;

public class FirmwareChecker2 {

    private final ProductType productType;

    public FirmwareChecker2(Context context, ProductType productType) {
        this.productType = productType;
    }

    public ProductType getProductType() {
        return productType;
    }
}
