/*
 * Shows nineteen fixed labels in a ListView and opens basicmeaning when one is tapped. The tapped
 * label's exact text goes in the "pdfFileName" extra. basicmeaning compares that text against its
 * own copies to pick a PDF, so editing a label here without the same change there leaves its tap
 * showing an empty viewer. The array order is the display order.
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

public class basicmeaninglist extends AppCompatActivity {
    public ListView meaningList;
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // R.layout.meaning must contain the meaninglist view found below.
        setContentView(R.layout.meaning);

        meaningList=findViewById(R.id.meaninglist);

        // Entries must match the keys checked in basicmeaning exactly
        final String[] basicMeanings = {
                " 1.  \ud55c\uad6d \ubc88\ud638   \u0915\u094b\u0930\u093f\u092f\u093e\u0932\u0940 \u0928\u092e\u094d\u092c\u0930",
                " 2.  \uc6d4 \uc8fc \uacc4\uc808  \u092e\u0939\u093f\u0928\u093e \u0939\u092a\u094d\u0924\u093e \u0938\u0940\u091c\u0928",
                " 3.  \uc0c9\uae54        \u0930\u0902\u0917",
                " 4.  \ubc29\ud615        \u0926\u093f\u0938\u093e",
                " 5.  \uc2dc\uac04        \u0938\u092e\u092f",
                " 6.  \ubcd1\uc6d0        \u0906\u0938\u094d\u092a\u093e\u0924\u0932 ",
                " 7   \ubcd1          \u0930\u094b\u0917",
                " 8.  \ubab8\uc758\ubd80\ubd84    \u0936\u0930\u0940\u0930 \u0915\u093e \u092d\u093e\u0917\u0939\u0930\u0941",
                " 9.  \uc740\ud589        \u092c\u0948\u0902\u0915",
                " 10.  \uad50\ud1b5        \u092f\u093e\u0924\u093e\u092f\u093e\u0924",
                " 11.  \uccad\uc18c \uc6a9\ud488   \u0938\u0930\u0938\u092b\u093e\u0907\u0915\u093e \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 ",
                " 12. \ub0a0\uc2dc        \u092e\u094c\u0938\u092e",
                " 13. \uc57c\ucc44        \u0938\u093e\u0917\u094d\u0938\u092c\u094d\u091c\u0940",
                " 14. \ub098\ubb34 & \uaf43   \u0930\u0941\u0916 \u092b\u0941\u0932 ",
                " 15. \ub9db          \u0938\u094d\u0935\u093e\u0926",
                " 16. \uc2a4\ud3ec\uce20      \u0916\u0947\u0932\u094d\u0915\u0941\u0926 ",
                " 17. \uc548\uc804 \ub3c4\uad6c   \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u0915\u094b \u0938\u093e\u092e\u093e\u0917\u094d\u0930\u0940 ",
                " 18. \uac00\uc815 \uc6a9\ud488   \u0918\u0930\u0947\u0932\u0941 \u0938\u092e\u093e\u0928",
                " 19. \uc9c1\uc5c5        \u092a\u0947\u0936\u093e"
        };

        // simple_list_item_1 shows each string in a single TextView. The getView override returns
        // the superclass's view unchanged, so rows look the same as with a plain ArrayAdapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, basicMeanings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return view;
            }
        };

        meaningList.setAdapter(adapter);

        meaningList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // getItemAtPosition returns the adapter's string for that row; for example,
                // tapping the third row yields basicMeanings[2] unchanged.
                String selectedItem= meaningList.getItemAtPosition(position).toString();
                Intent intent= new Intent(getApplicationContext(),basicmeaning.class);
                intent.putExtra("pdfFileName", selectedItem);
                // This list stays on the back stack, so pressing back in the viewer returns here.
                startActivity(intent);
            }

        });

    }
}
