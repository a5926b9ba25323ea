package com.Brimelia.Sadringtone_besthindisadmusic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.FadingCircle;
import com.onesignal.OneSignal;

public class Somaroho_Splashscreen extends AppCompatActivity {

    /**
     * Unused: the delay below is the 5000 ms written inline.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OneSignal Initialization
           OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        setContentView(R.layout.somaroho_activity_splash);

        ProgressBar progressBar = findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new FadingCircle());

        /* The handler starts the Menu-Activity
         * and closes this Splash-Screen after some seconds.*/
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Create an Intent that will start the Menu-Activity. */
                Intent mainIntent = new Intent(Somaroho_Splashscreen.this,Somaroho_MainActivity.class);
                Somaroho_Splashscreen.this.startActivity(mainIntent);
                Somaroho_Splashscreen.this.finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left or recreated before the delay ends opens no main screen of its own.
        handler.removeCallbacksAndMessages(null);
    }
}
