/*
 * Lists seven chapter groups, each a chapter range with a title, in a ListView with a custom row
 * layout, and opens reading1 for the tapped group. The inner ChapterAdapter draws each row from
 * the same array it hands to ArrayAdapter, and the click listener reads that string back through
 * the ListView and passes it on as an extra.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class quizereadinglist extends AppCompatActivity {

    public ListView chapterList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readinglist);
        chapterList = findViewById(R.id.chapterlist);

        String[] items = new String[]{"Chapter 6-15  \uae30\ubcf8 \uc0dd\ud65c",
                "Chapter 16-25 \uc77c\uc0c1 \ubc0f \uc5ec\uac00 \uc0dd\ud65c", "Chapter 26-30 \uacf5\uacf5\uae30\uad00",
                "Chapter 31-35 \ud55c\uad6d\uc5d0 \ub300\ud55c \uc774\ud574", "Chapter 36-40 \uc9c1\uc7a5\ubb38\ud654 ",
                "Chapter 41-50 \uc9c1\uc7a5\uc0dd\ud65c", "Chapter 51-58 \ubc95\ub839 \ubc0f \uc81c\ub3c4"};
        // The base ArrayAdapter and the items field hold the same array, so a row's text and the
        // item returned for its position agree.
        ChapterAdapter adapter = new ChapterAdapter(this, items);
        chapterList.setAdapter(adapter);

        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // ListView Clicked item value
                String selectedChapterItem = chapterList.getItemAtPosition(position).toString();

                // Start the reading activity for the selected chapter
                Intent intent = new Intent(getApplicationContext(), reading1.class);
                // Tapping the first row sends the string starting "Chapter 6-15", spaces and title
                // included, under the key readingquize.
                intent.putExtra("readingquize", selectedChapterItem);  // Pass the selected item as an extra
                startActivity(intent);
            }
        });
    }
    public class ChapterAdapter extends ArrayAdapter<String>{

        public String[] items;
        public ChapterAdapter(Context context, String[] items) {
            // row1 and textView1 tell ArrayAdapter which layout and TextView to use, matching what
            // getView inflates itself.
            super(context, R.layout.row1, R.id.textView1,items);


            this.items = items;
        }

        public View getView(int position, View convertView, ViewGroup parent){

            // getApplicationContext resolves to the enclosing activity's method, as this is a
            // non-static inner class; each call inflates a new row, with parent giving layout
            // parameters and attachToRoot false so the ListView adds it itself.
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.row1,parent, false);

            TextView textView = row.findViewById(R.id.textView1);

            textView.setText(items[position]);

            return  row;
        }

    }
}
