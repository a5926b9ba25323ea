/*
 * Shows a single-column list of 23 ringtones, each pairing a name from the Ringtonename string
 * array with a raw audio resource, and hands playback and ringtone setup to EventHandlerClass.
 * Tapping a row plays its sound; long-pressing the row or tapping its icon opens
 * EventHandlerClass's popup for that sound. When the screen is created it also loads a banner and
 * an interstitial. The interstitial is shown as soon as it loads, and closing it starts a rewarded
 * video load whose listener shows that video as soon as it arrives. On Android 6.0 and later it
 * asks for storage write access and, when system settings cannot be written, shows a Snackbar that
 * leads to the settings screen.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Somaroho_Ringtone_2 extends AppCompatActivity implements  RewardedVideoAdListener {


    private static final String LOG_TAG = "Somaroho_MainActivity";
    AdRequest adRequest;
    /**
     * Backing list for the adapter. The adapter keeps this same reference, so whatever onCreate
     * adds here is what the RecyclerView shows.
     */
    ArrayList<Somaroho_SoundObject> soundList = new ArrayList<>();
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;
    /**
     * Field initialisers run in order, so soundList already exists when the adapter is built. The
     * adapter starts empty and is filled in onCreate before it is attached.
     */
    ProjectAdapter SoundAdapter = new ProjectAdapter(soundList);
    Toolbar toolbar;
    private View mLayout;
    InterstitialAd mInterstitialAd;

    /**
     * Assigned in onCreate. The interstitial's close handler loads it, and this activity, as its
     * listener, shows it once it has loaded.
     */
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_list);


        // Initialises the ads SDK with the App_ID string before the rewarded instance, the banner
        // and the interstitial below are used.
        MobileAds.initialize(this, getString(R.string.App_ID));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registering this activity sends every rewarded-video callback to the listener methods
        // near the end of the class.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        //AdView Banner
        AdView mAdView = findViewById(R.id.ad_view);
        // One request object serves both the banner and the first interstitial load.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //InterstialAds

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            // Shows the interstitial the moment it loads, after a toast. The isLoaded check keeps
            // show from being called on an ad that is not ready.
            @Override
            public void onAdLoaded() {
                Toast.makeText(getApplicationContext(), "showing ads", Toast.LENGTH_LONG).show();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
            }

            // Closing the interstitial starts the rewarded video load, which leads to
            // onRewardedVideoAdLoaded showing that video.
            @Override
            public void onAdClosed() {
                loadRewardedVideoAd();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 15000 );
            }
        });

        // mLayout is used for the Snackbar
        mLayout = findViewById(R.id.activity_soundboard);
        SoundView = findViewById(R.id.soundboardRecyclerView);
        // Names are fetched by position, so the array needs at least 40 entries. With a shorter
        // array, get throws IndexOutOfBoundsException while the screen is being created.
        List<String> Ringtonelist = Arrays.asList(getResources().getStringArray(R.array.Ringtonename));

        // Name index i is paired with raw resource emotion(i+1); for example, index 6 goes with
        // emotion7. The 23 entries skip indices 17–20 and 32–38, and their order here is the order
        // on screen.
        Somaroho_SoundObject[] soundObjects = new Somaroho_SoundObject[]{
                new Somaroho_SoundObject(Ringtonelist.get(6),R.raw.emotion7),
                new Somaroho_SoundObject(Ringtonelist.get(7),R.raw.emotion8),
                new Somaroho_SoundObject(Ringtonelist.get(8),R.raw.emotion9),
                new Somaroho_SoundObject(Ringtonelist.get(9),R.raw.emotion10),
                new Somaroho_SoundObject(Ringtonelist.get(10),R.raw.emotion11),
                new Somaroho_SoundObject(Ringtonelist.get(11),R.raw.emotion12),
                new Somaroho_SoundObject(Ringtonelist.get(12),R.raw.emotion13),
                new Somaroho_SoundObject(Ringtonelist.get(13),R.raw.emotion14),
                new Somaroho_SoundObject(Ringtonelist.get(14),R.raw.emotion15),
                new Somaroho_SoundObject(Ringtonelist.get(15),R.raw.emotion16),
                new Somaroho_SoundObject(Ringtonelist.get(16),R.raw.emotion17),
                new Somaroho_SoundObject(Ringtonelist.get(21),R.raw.emotion22),
                new Somaroho_SoundObject(Ringtonelist.get(22),R.raw.emotion23),
                new Somaroho_SoundObject(Ringtonelist.get(23),R.raw.emotion24),
                new Somaroho_SoundObject(Ringtonelist.get(24),R.raw.emotion25),
                new Somaroho_SoundObject(Ringtonelist.get(25),R.raw.emotion26),
                new Somaroho_SoundObject(Ringtonelist.get(26),R.raw.emotion27),
                new Somaroho_SoundObject(Ringtonelist.get(27),R.raw.emotion28),
                new Somaroho_SoundObject(Ringtonelist.get(28),R.raw.emotion29),
                new Somaroho_SoundObject(Ringtonelist.get(29),R.raw.emotion30),
                new Somaroho_SoundObject(Ringtonelist.get(30),R.raw.emotion31),
                new Somaroho_SoundObject(Ringtonelist.get(31),R.raw.emotion32),
                new Somaroho_SoundObject(Ringtonelist.get(39),R.raw.emotion40)
        };


        // The list is filled before setAdapter, so the first layout already sees all 23 items and
        // no change notification is needed.
        soundList.addAll(Arrays.asList(soundObjects));

        // A span count of 1 lays the grid out as a single vertical column.
        SoundLayoutManager = new GridLayoutManager(this, 1);

        SoundView.setLayoutManager(SoundLayoutManager);

        SoundView.setAdapter(SoundAdapter);

        SoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Runs last so mLayout, which anchors the Snackbar, has already been looked up.
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the activity is destroyed, release the MediaPlayer
        EventHandlerClass.releaseMediaPlayer();
        // The rewarded ad lets go of this screen as its listener, so no load shows it after.
        mRewardedVideoAd.destroy(this);
    }

    /**
     * Method to request dangerous permissions
     */
    private void requestPermissions() {
        // Below API 23, permissions are granted at install time, so nothing is checked there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Ask for storage write access if it has not been granted yet
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 tags this request. The system shows its dialog asynchronously,
                // and this method continues without waiting for the answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

            // Writing system settings is a special permission that the runtime dialog cannot
            // grant, so the user is sent to the system screen instead.
            if (!Settings.System.canWrite(this)) {
                // LENGTH_INDEFINITE keeps the prompt visible until it is dismissed or its OK
                // action is tapped.
                Snackbar.make(mLayout, "The app needs access to your settings", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Context context = view.getContext();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: URI opens the write-settings page for this app instead of
                        // the general list.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
            }
        }
    }

    // RecyclerView Adapter class
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.SoundboardViewHolder> {
        // This is the class implementation for the RecyclerView
        private ArrayList<Somaroho_SoundObject> somarohoSoundObjects;

        /**
         * Stores the caller's list reference, not a copy, so anything added to soundList later is
         * reflected in the adapter.
         */
        public ProjectAdapter(ArrayList<Somaroho_SoundObject> somarohoSoundObjects) {
            this.somarohoSoundObjects = somarohoSoundObjects;
        }

        @Override
        public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Create a SoundboardViewHolder and initialize its fields with the proper view items
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.somaroho_sound_item, null);
            return new SoundboardViewHolder(v);
        }

        /**
         * Holders are recycled, so every bind replaces all three listeners. The final locals
         * capture this position's sound, which keeps a reused row from acting on the sound it
         * showed before.
         */
        @Override
        public void onBindViewHolder(SoundboardViewHolder holder, final int position) {
            // Bind the holder with the proper text, event handlers ...
            final Somaroho_SoundObject current = somarohoSoundObjects.get(position);
            final Integer soundID = current.getItemID();
            holder.itemTextView.setText(current.getItemName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(Somaroho_Ringtone_2.this, "RingTone Playingg...", Toast.LENGTH_LONG).show();
                    // Playback goes through EventHandlerClass with the raw resource ID. onDestroy
                    // releases that player.
                    EventHandlerClass.startMediaPlayer(view, soundID);

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(Somaroho_Ringtone_2.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();
                    EventHandlerClass.popupManager(v, current);
                    // Returning true marks the long press as handled, so the row's tap listener
                    // does not also fire and start playback.
                    return true;
                }
            });
            // The icon opens the same setup popup as a long press on the row.
            holder.setTone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(Somaroho_Ringtone_2.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();
                    EventHandlerClass.popupManager(view, current);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports the size of the shared list, which is 23 after onCreate.
            return somarohoSoundObjects.size();
        }

        /**
         * ViewHolder class which contains the reference to the item views
         */
        public class SoundboardViewHolder extends RecyclerView.ViewHolder {

            TextView itemTextView;
            ImageView setTone;

            /**
             * Finds the name and icon views once per holder, so binding never has to search the
             * item layout again.
             */
            public SoundboardViewHolder(View itemView) {
                super(itemView);
                itemTextView = itemView.findViewById(R.id.textViewItem);
                setTone = itemView.findViewById(R.id.imageViewItem);
            }
        }

    }

    /**
     * Shows the rewarded video as soon as it finishes loading. The only load comes from the
     * interstitial's onAdClosed.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        Toast.makeText(getApplicationContext(), "showing Video ads", Toast.LENGTH_LONG).show();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity explicitly after the default back handling has run.
        finish();

    }
    private void loadRewardedVideoAd() {
        // Each load builds a fresh AdRequest for the Video_Code unit. The result arrives through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd(getString(R.string.Video_Code), new AdRequest.Builder().build());
    }
}
