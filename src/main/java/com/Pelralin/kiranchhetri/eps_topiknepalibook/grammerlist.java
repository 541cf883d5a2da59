/*
 * Lists the grammar topics, and opening one shows its PDF in the grammer activity. Each row's text
 * is sent as the "pdfFileName" extra, and grammer uses that text as the key for choosing the
 * asset, so both files depend on identical strings.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class grammerlist extends AppCompatActivity {

    public ListView listView;

    /**
     * This only calls the superclass, so Back closes the list as usual.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.meaning);
        listView = findViewById(R.id.meaninglist);


        // These labels are the lookup keys in grammer, so each must match there character for
        // character, spaces included; if you edit or add one here, you must make the same change
        // there.
        String[] strArr = new String[]{
                " 1.   ब्यन्जन्हरु ",
                " 2.   स्वरहरु",
                " 3.   अक्षर  संरचना",
                " 4.   उच्चारणका नियमहरु",
                " 5.   कोरियाली संख्याको प्रयोग",
                " 6.   शब्दबर्ग",
                " 7.   सर्वनाम्",
                " 8.   बिशेषण ",
                " 9.   क्रिया बिशेषण",
                " 10.  औपचारिक र औपचरिक वाक्य ",
                " 11.  ठाडो भाषा  ",
                " 12.  अनुरोधत्मक भाषा ",
                " 13.  आदेशात्मक भाषा",
                " 14.  प्रस्ताब भाषा",
                " 15.  काल ",
                " 16.  नामयेगी",
                " 17.  बिभक्ति",
                " 18.  N(Noun) + vst",
                " 19.  ( vst +) ",
                " 20.  ( WH – Question )",
                " 21.  आभिवदन्",
                " 22.  अनियमित क्रिया"
        };

        // The getView override returns the superclass's row unchanged, so each row is the standard
        // single-line text item.
        ArrayAdapter<String> adQust = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strArr) {
            @Override
            public View getView(int pos, View convertView, ViewGroup parent) {
                View view = super.getView(pos, convertView, parent);
                return view;
            }
        };

        listView.setAdapter(adQust);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // For an ArrayAdapter of strings this returns the label itself, for example " 1.
                // ब्यन्जन्हरु " with its surrounding spaces kept.
                String selectedFromList = (listView.getItemAtPosition(position).toString());

                Intent intent = new Intent(getApplicationContext(), grammer.class);
                intent.putExtra("pdfFileName", selectedFromList);
                startActivity(intent);

            }
        });
    }

}
