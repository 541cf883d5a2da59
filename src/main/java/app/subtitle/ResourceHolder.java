package app.subtitle;

import android.content.res.Resources;

import java.util.Objects;

public class ResourceHolder implements NameProvider {
    public final Resources resources;

    public ResourceHolder(Resources resources2) {
        // A null Resources fails here, at construction, instead of at first use.
        Objects.requireNonNull(resources2);
        this.resources = resources2;
    }
}
