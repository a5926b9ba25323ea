/*
 * Wires each of the four buttons in its layout, during onCreate, to start one ringtone list
 * activity by explicit intent. Nothing here calls finish, so the screen stays under the list it
 * opened.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Category screen opened from the main screen: one button for each of the four ringtone lists.
 */
public class Somaroho_Category extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_category);
        open(R.id.ringtone_1, Somaroho_Ringtone_1.class);
        open(R.id.ringtone_2, Somaroho_Ringtone_2.class);
        open(R.id.ringtone_3, Somaroho_Ringtone_3.class);
        open(R.id.ringtone_4, Somaroho_Ringtone_4.class);
    }

    /**
     * This must run after setContentView, because findViewById searches the inflated layout. An id
     * that is missing from that layout gives null, and setOnClickListener then throws.
     */
    private void open(int buttonId, final Class<?> list)
    {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The intent names only the class, with no extras, so each list activity must
                // build its tones without any input.
                startActivity(new Intent(Somaroho_Category.this, list));
            }
        });
    }
}
