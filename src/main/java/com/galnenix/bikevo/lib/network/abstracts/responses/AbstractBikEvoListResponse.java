/*
 * A response whose payload is a list of D. Equality and hashing add the list to the stato and
 * description already compared by the parent.
 */
package com.galnenix.bikevo.lib.network.abstracts.responses;

import com.google.common.base.Objects;

import java.util.List;

public class AbstractBikEvoListResponse<D> extends AbstractBikEvoResponse {

    protected List<D> content;

    @Override
    public boolean equals(Object o) {
        // Objects.equal compares the lists through their own equals, and a null content equals
        // only another null content.
        return this == o || o instanceof AbstractBikEvoListResponse && super.equals(o)
                && Objects.equal(content, ((AbstractBikEvoListResponse) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), content);
    }

    public final List<D> getContent() {
        return content;
    }

    public final void setContent(List<D> content) {
        this.content = content;
    }
}
