/*
 * A response carrying a single D payload. Equality and hashing extend the parent's stato
 * comparison with the content, and two null contents count as equal.
 */
package com.galnenix.bikevo.lib.network.abstracts.responses;

import com.google.common.base.Objects;

public class AbstractBikEvoObjectResponse<D> extends AbstractBikEvoResponse {

    protected D content;

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AbstractBikEvoObjectResponse && super.equals(o)
                && Objects.equal(content, ((AbstractBikEvoObjectResponse) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), content);
    }

    /**
     * The accessors are final, so subclasses cannot change how converters store and read the
     * payload.
     */
    public final D getContent() {
        return content;
    }

    public final void setContent(D content) {
        this.content = content;
    }

}
