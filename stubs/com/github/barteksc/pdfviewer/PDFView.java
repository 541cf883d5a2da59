// Stand-in for the PDF renderer (not served): load() opens the named asset or file, checks that it
// is a PDF and keeps its name as the document shown, drawn as a caption; a missing or unreadable
// one leaves the view blank and is logged. Pages are not rendered and the password is not checked.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32f);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file.getName(), file);
    }

    /** The name of the document on show, or null while the view is blank. */
    public String getDocument() {
        return document;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document != null) {
            canvas.drawText(document, 24f, 64f, paint);
        }
    }

    public class Configurator {
        private final String name;
        private final File file;

        Configurator(String name, File file) {
            this.name = name;
            this.file = file;
        }

        public Configurator password(String password) {
            return this;
        }

        /**
         * This loads synchronously on the calling thread and checks only the first five bytes. The
         * library instead decodes the document in a background task.
         */
        public void load() {
            byte[] head = new byte[5];
            try (InputStream in = file == null ? getContext().getAssets().open(name) : new FileInputStream(file)) {
                if (in.read(head) != 5 || !new String(head, "US-ASCII").equals("%PDF-")) {
                    throw new IOException("not a PDF");
                }
                document = name;
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + name + ": " + e);
                document = null;
            }
            invalidate();
        }
    }
}
