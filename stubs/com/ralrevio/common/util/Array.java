// Stand-in for the sensor-connection library's array list (com.ralrevio.common.util), because no
// registry serves that library.
package com.ralrevio.common.util;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
}
