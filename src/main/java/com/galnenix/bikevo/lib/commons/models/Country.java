package com.galnenix.bikevo.lib.commons.models;

import com.google.common.base.Objects;

/**
 * A country as the server lists it: its id (sent back as "nazione") and its display label.
 */
public class Country {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Country
                && Objects.equal(id, ((Country) o).id)
                && Objects.equal(label, ((Country) o).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, label);
    }

    /**
     * Spinners show a country by its label.
     */
    @Override
    public String toString() {
        return label;
    }
}
