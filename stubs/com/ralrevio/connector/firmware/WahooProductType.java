// Stand-in for the sensor-connection library's product type codes
// (com.ralrevio.connector.firmware), because no registry serves that library: the library maker's
// own products are numbered (their product code), other products are not.
package com.ralrevio.connector.firmware;

import com.ralrevio.connector.conn.connections.params.ProductType;

public class WahooProductType {

    public static Integer fromProductType(ProductType productType) {
        if (productType == null || !productType.name().startsWith("WAHOO_")) return null;
        return productType.getCode();
    }
}
