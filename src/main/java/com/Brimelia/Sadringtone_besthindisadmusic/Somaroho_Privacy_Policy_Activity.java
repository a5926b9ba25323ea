/*
 * Shows the bundled privacy policy page and records the user's agreement in the shared "MyPref"
 * preferences. It keeps two flags. "terms" mirrors the checkbox so its state survives restarts,
 * while "status" is set true only when the agree button is tapped, and the home screen checks it
 * before letting the user in. Both keys are seeded as false on first run, and the exit button ends
 * the process.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Somaroho_Privacy_Policy_Activity extends AppCompatActivity
{

    boolean isChecked=false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_privacy_policy_);
        // getSupportActionBar() returns null when the theme has no action bar, and in that case
        // this call throws.
        getSupportActionBar().hide();
        WebView webView = findViewById(R.id.webvew);
        // Loads the policy from the app's assets folder, so the text shows without network access.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        final CheckBox box = findViewById(R.id.terms_condition);
        final SharedPreferences sharedPreferences= getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // One editor is shared by all the listeners below, and each change is saved with commit(),
        // which writes synchronously.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!sharedPreferences.contains("terms")) {
            editor.putBoolean("terms", false);
            editor.commit();
        }
        if (!sharedPreferences.contains("status")) {
            editor.putBoolean("status", false);
            editor.commit();
        }
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The agree button only has a click listener while the box is checked; otherwise
                // tapping it does nothing.
                if ( isChecked == true)
                {
                    editor.putBoolean("terms", true);
                    editor.commit();
                    Button agree=findViewById(R.id.btnagree);
                    agree.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // "status" is committed before the home screen starts, so that
                            // screen's check reads true and it does not send the user back here.
                            editor.putBoolean("status", true);
                            editor.commit();
                            Intent intent = new Intent(Somaroho_Privacy_Policy_Activity.this, Somaroho_MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                else
                {
                    // Unchecking clears "terms" and the agree button's listener, so it does
                    // nothing until the box is checked again.
                    editor.putBoolean("terms", false);
                    editor.commit();
                    findViewById(R.id.btnagree).setOnClickListener(null);
                }
            }
        });
        // Restores the checkbox from the stored "terms" value. setChecked runs after the listener
        // is attached, so a box restored checked registers the agree button too.
        if (sharedPreferences.getBoolean("terms",false))
        {
            box.setChecked(true);
        }



        final Button exit = findViewById(R.id.btnexit);
        exit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                System.exit(0);
                finish();
            }
        });
    }
}
