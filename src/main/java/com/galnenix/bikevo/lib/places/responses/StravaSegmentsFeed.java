package com.galnenix.bikevo.lib.places.responses;

import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Strava Segments Feed class.
 */
public class StravaSegmentsFeed {
    /**
     * List of {@link BikEvoSegmentFeedItem}s returned by request.
     */
    private List<BikEvoSegmentFeedItem> results = new LinkedList<>();

    /**
     * Gets the results.
     *
     * @return the results
     */
    public List<BikEvoSegmentFeedItem> getResults() {
        // Returns the held list itself, not a copy. It starts empty, so it is null only after
        // setResults(null).
        return results;
    }

    /**
     * Sets the results.
     *
     * @param results the results
     */
    public void setResults(List<BikEvoSegmentFeedItem> results) {
        // Keeps the given reference as-is; later changes to that list show up here.
        this.results = results;
    }
}
