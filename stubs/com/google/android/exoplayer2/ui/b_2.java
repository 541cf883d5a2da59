// Stand-in for an obfuscated subtitle view of the outside player library (no served artifact has
// this name): a View with the fade value E and the cue area a that SubtitleFadeListener uses.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public float E;
    public Rect a = new Rect();

    public b_2(Context context) {
        super(context);
    }
}
