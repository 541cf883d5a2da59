/*
 * Holds a Resources instance for a NameProvider implementation; the constructor throws
 * NullPointerException when given null.
 */
package app.subtitle;

import android.content.res.Resources;

import java.util.Objects;

public class ResourceHolder implements NameProvider {
    public final Resources resources;

    public ResourceHolder(Resources resources) {
        Objects.requireNonNull(resources);
        this.resources = resources;
    }
}
