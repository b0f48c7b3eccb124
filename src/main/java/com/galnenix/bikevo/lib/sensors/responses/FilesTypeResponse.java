/*
 * A list response whose items are plain strings, with no added members.
 */
package com.galnenix.bikevo.lib.sensors.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;

public class FilesTypeResponse extends AbstractBikEvoListResponse<String> {
}
