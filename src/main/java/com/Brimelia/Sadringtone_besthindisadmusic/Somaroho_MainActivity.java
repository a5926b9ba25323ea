/*
 * Serves as the home screen. It gates entry on a stored consent flag and otherwise wires five
 * buttons to other screens and outside intents. On create it reads "status" from the "MyPref"
 * preferences, and while that flag is false it starts the privacy screen and finishes this
 * activity. The privacy screen writes "status" as true when the user agrees and then starts this
 * activity again, so the gate is passed from then on. The category button opens the category list,
 * share sends a plain-text link through a chooser, rate and update both open the same store
 * listing URL, and more apps opens a developer page URL.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Somaroho_MainActivity extends AppCompatActivity{
    Button categoryButton;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_main);
        final SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Seeding the key with false makes a first run with no stored choice count as not yet
        // agreed; the getBoolean default below gives the same answer.
        if (!sharedPreferences.contains("status")) {
            editor.putBoolean("status", false);
            editor.commit();
        }
        // finish() does not return from onCreate, so the buttons below are still looked up and
        // wired before the activity closes.
        if (!sharedPreferences.getBoolean("status",false)) {
            Intent intent1 = new Intent(this, Somaroho_Privacy_Policy_Activity.class);
            startActivity(intent1);
            finish();
        }
        categoryButton = findViewById(R.id.this_is_main_button);
        categoryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Somaroho_MainActivity.this, Somaroho_Category.class);
                startActivity(intent);
            }
        });
        final Button shareButton = findViewById(R.id.share_this_app);
        final Button rateButton = findViewById(R.id.rate_this_app);
        final Button updateButton = findViewById(R.id.update_this_app);
        final Button moreAppsButton = findViewById(R.id.more_apps);
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = " I Am Using This Apps. Enjoy this  https://play.google.com/store/apps/details?id=com.Brimelia.Sadringtone_besthindisadmusic";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system ask which app to share with each time, instead of
                // using a saved default.
                startActivity(Intent.createChooser(sharingIntent, "Share This App Using"));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Brimelia.Sadringtone_besthindisadmusic")));
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Brimelia.Sadringtone_besthindisadmusic")));
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });
    }
}
