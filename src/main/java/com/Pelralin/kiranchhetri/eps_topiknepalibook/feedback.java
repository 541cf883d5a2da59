/*
 * Collects typed feedback and passes it, through a system chooser, to whichever installed app
 * accepts plain text.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user writes feedback here and sends it through any app on the device that takes text.
 */
public class feedback extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    /**
     * The subject is the app name plus " feedback"; the body is read from the field only when this
     * method runs, so an empty field sends an empty body.
     */
    public void sendfeedback(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
        intent.putExtra(Intent.EXTRA_TEXT, ((EditText) findViewById(R.id.feedbacktext)).getText().toString());
        // Wrapping the intent in createChooser makes the picker appear every time, even when one
        // app has been set as the default.
        startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
