/*
 * A data holder whose nested Builder exposes the caption text and its size fields as public,
 * mutable state.
 */
package text;

/**
 * A subtitle caption; its Builder holds the text and the size that SpanUtils normalises.
 */
public final class Caption {
    public static final class Builder {
        public float textSize;
        public int textSizeType;
        public CharSequence text;
    }
}
