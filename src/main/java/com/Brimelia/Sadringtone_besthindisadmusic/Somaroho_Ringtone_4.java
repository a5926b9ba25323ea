/*
 * Shows one screen of ringtones as a one-column list and chains several ad formats around it.
 * onCreate loads a banner and an interstitial with one shared request, builds the rows from a
 * string array of names paired with raw sound resources, attaches the inner adapter, then asks for
 * storage and system-settings access. The interstitial is shown as soon as it loads; closing it
 * starts a rewarded video load, and the activity, as that ad's listener, shows the video once it
 * loads. Rows pass taps to EventHandlerClass: a tap goes to startMediaPlayer, a long press or an
 * icon tap to popupManager, and onDestroy calls its releaseMediaPlayer.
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

/**
 * Acts as its own RewardedVideoAdListener, so the rewarded callbacks at the end of the class
 * receive the events of mRewardedVideoAd.
 */
public class Somaroho_Ringtone_4	 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Created in onCreate from this activity and used by loadRewardedVideoAd,
     * onRewardedVideoAdLoaded and onDestroy, so it is null until onCreate runs.
     */
    private RewardedVideoAd mRewardedVideoAd;

    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;

    ArrayList<Somaroho_SoundObject> soundList = new ArrayList<Somaroho_SoundObject>();
    /**
     * Built when the activity object is created, before onCreate fills soundList; because the
     * constructor keeps the same list object, the rows added in onCreate are the ones it shows.
     */
    ProjectAdapter SoundAdapter = new ProjectAdapter(soundList);

    Toolbar toolbar;
    //Toolbar or actionbar for custom UI
    private static final String LOG_TAG = "Somaroho_MainActivity";
    /**
     * Shared by the banner and the interstitial; the rewarded video builds its own request on each
     * load.
     */
    com.google.android.gms.ads.AdRequest adRequest;

    InterstitialAd mInterstitialAd;
    private View mLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_list);
        // Initialized before any ad view or ad object below is created and loaded.
        MobileAds.initialize(this, getString(R.string.App_ID));


        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        AdView adView = findViewById(R.id.ad_view);
        adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Interstial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() { });

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The interstitial is shown as soon as it loads, as in the other lists.
                Toast.makeText(getApplicationContext(), "showing ads", Toast.LENGTH_LONG).show();

                // isLoaded is checked again so show() is only called on a ready ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {

                // This is the only place in the class that starts a rewarded video load, so the
                // video can appear only after an interstitial has been shown and dismissed.
                loadRewardedVideoAd();
                new Handler().postDelayed(new Runnable() {

                   @Override
                   public void run() {

                   }
               }, 15000);
            }
        });
      // Looked up here because requestPermissions, at the end of onCreate, anchors its Snackbar to
      // this view.
      mLayout = findViewById(R.id.activity_soundboard);
        //activity_soundboard deals with user permissions
        SoundView = findViewById(R.id.soundboardRecyclerView);
        //if a sound is clicked
        SoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Indexes into this array are zero-based and sit one below each raw file number, so
        // Ringtonelist.get(29) names emotion30. The array must hold at least 40 entries, or
        // get(39) throws.
        List<String> Ringtonelist = Arrays.asList(getResources().getStringArray(R.array.Ringtonename));

        // Array order is display order, and it is not numeric: sounds 30 to 35 come first, then 6
        // to 12, 15 to 21, 25 to 29, 39 and 40, 27 rows in all; sounds 1 to 5, 13, 14, 22 to 24
        // and 36 to 38 are not listed. To add sound N, pair Ringtonelist.get(N-1) with
        // R.raw.emotionN, for example get(12) with emotion13.
        Somaroho_SoundObject[] soundObjects = {
                new Somaroho_SoundObject(Ringtonelist.get(29), R.raw.emotion30),
                new Somaroho_SoundObject(Ringtonelist.get(30), R.raw.emotion31),
                new Somaroho_SoundObject(Ringtonelist.get(31), R.raw.emotion32),
                new Somaroho_SoundObject(Ringtonelist.get(32), R.raw.emotion33),
                new Somaroho_SoundObject(Ringtonelist.get(33), R.raw.emotion34),
                new Somaroho_SoundObject(Ringtonelist.get(34), R.raw.emotion35),


                new Somaroho_SoundObject(Ringtonelist.get(5), R.raw.emotion6),
                new Somaroho_SoundObject(Ringtonelist.get(6), R.raw.emotion7),
                new Somaroho_SoundObject(Ringtonelist.get(7), R.raw.emotion8),
                new Somaroho_SoundObject(Ringtonelist.get(8), R.raw.emotion9),
                new Somaroho_SoundObject(Ringtonelist.get(9), R.raw.emotion10),
                new Somaroho_SoundObject(Ringtonelist.get(10), R.raw.emotion11),
                new Somaroho_SoundObject(Ringtonelist.get(11), R.raw.emotion12),
                new Somaroho_SoundObject(Ringtonelist.get(14), R.raw.emotion15),
                new Somaroho_SoundObject(Ringtonelist.get(15), R.raw.emotion16),
                new Somaroho_SoundObject(Ringtonelist.get(16), R.raw.emotion17),
                new Somaroho_SoundObject(Ringtonelist.get(17), R.raw.emotion18),
                new Somaroho_SoundObject(Ringtonelist.get(18), R.raw.emotion19),
                new Somaroho_SoundObject(Ringtonelist.get(19), R.raw.emotion20),
                new Somaroho_SoundObject(Ringtonelist.get(20), R.raw.emotion21),
                new Somaroho_SoundObject(Ringtonelist.get(24), R.raw.emotion25),
                new Somaroho_SoundObject(Ringtonelist.get(25), R.raw.emotion26),
                new Somaroho_SoundObject(Ringtonelist.get(26), R.raw.emotion27),
                new Somaroho_SoundObject(Ringtonelist.get(27), R.raw.emotion28),
                new Somaroho_SoundObject(Ringtonelist.get(28), R.raw.emotion29),



                new Somaroho_SoundObject(Ringtonelist.get(38), R.raw.emotion39),


                new Somaroho_SoundObject(Ringtonelist.get(39), R.raw.emotion40),


        };

       //sets up the ArrayList soundList
        soundList.addAll(Arrays.asList(soundObjects));

        SoundLayoutManager = new GridLayoutManager(this, 1);//sets the layout manager to the sounds
        //1 is the amount of columns


        SoundView.setLayoutManager(SoundLayoutManager);
        //sets the layoutmanager for SoundView
        SoundView.setAdapter(SoundAdapter);

        // Runs last, after mLayout and the list are set up, so the Snackbar has its anchor.
        requestPermissions();
    }

    //ends the audio
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases through the same class the rows use to start playback in onBindViewHolder.
        EventHandlerClass.releaseMediaPlayer();
        // The rewarded ad lets go of this screen as its listener, so no load shows it after.
        mRewardedVideoAd.destroy(this);
    }

/**
 * An inner class rather than a static one, so its listeners can use Somaroho_Ringtone_4.this as
 * the Toast context.
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.SoundboardViewHolder>{
    private ArrayList<Somaroho_SoundObject> somarohoSoundObjects;
    /*Soundboard object list*/

    //constructor for the ProjectAdapter class
    public ProjectAdapter(ArrayList<Somaroho_SoundObject> somarohoSoundObjects){
        this.somarohoSoundObjects = somarohoSoundObjects;
    }

    //ViewHolder for each row of the RecyclerView
    public class SoundboardViewHolder extends RecyclerView.ViewHolder{
        TextView itemTextView;
        ImageView setTone;
        /**
         * Looks up both child views once per holder, so binding only has to set text and
         * listeners.
         */
        public SoundboardViewHolder(View itemView){
            super(itemView);
            itemTextView = itemView.findViewById(R.id.textViewItem);
            setTone = itemView.findViewById(R.id.imageViewItem);
        }
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        //sets up the view for each item
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.somaroho_sound_item, null);
        return new SoundboardViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final SoundboardViewHolder holder, int position){
        // RecyclerView keeps position below getItemCount, which reads the same list.
        final Somaroho_SoundObject object = somarohoSoundObjects.get(position);//gets the object from the ArrayList
        // Kept final, with object, so the listeners below capture this row's values; each bind
        // sets new listeners, so a recycled holder never acts on the row it showed before.
        final Integer mediaID = object.getItemID();//resource ID of the sound

        holder.itemTextView.setText(object.getItemName());//updates TextViews for the holder

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Somaroho_Ringtone_4.this, "RingTone Playingg...", Toast.LENGTH_LONG).show();

                EventHandlerClass.startMediaPlayer(view, mediaID);

            }


        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(Somaroho_Ringtone_4.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();


                    EventHandlerClass.popupManager(view, object);

                // Returning true consumes the long press, so the click listener above does not
                // also fire and start playback.
                return true;
            }
        });

        // The icon gives a single-tap route to the same popup that a long press on the row opens.
        holder.setTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Somaroho_Ringtone_4.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();

                EventHandlerClass.popupManager(view, object);
            }
        });

    }
    @Override
    public int getItemCount(){
        return somarohoSoundObjects.size();
    }

}
    // Requests to write settings and external storage permissions
    private void requestPermissions() {
        // Check Permissions Now

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reached only on API 23 and up, where storage access is granted at run time; 0 is the
            // request code passed with the request.
            if (ContextCompat.checkSelfPermission(Somaroho_Ringtone_4.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) { //if there's no access to external storage
                // Request permission
                ActivityCompat.requestPermissions(Somaroho_Ringtone_4.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0); //requests user permission
            }
            // Writing system settings cannot be granted through requestPermissions; the user has
            // to turn it on in a system screen, so a Snackbar offers to open that screen instead.
            if (!Settings.System.canWrite(this)) { //if the user didn't set the permission
                // LENGTH_INDEFINITE keeps the bar on screen until OK is tapped or it is dismissed.
                Snackbar.make(mLayout, "The app needs access to your settings",
                        Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: URI opens the settings page for this app rather than a list
                        // of all apps.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
            }
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(getApplicationContext(), "showing Video ads", Toast.LENGTH_LONG).show();

        // Shown the moment it loads, with no user action, and only ever after the interstitial has
        // closed.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void loadRewardedVideoAd() {
        // Builds a fresh AdRequest on each load instead of reusing adRequest; the unit ID comes
        // from string resources.
        mRewardedVideoAd.loadAd(getString(R.string.Video_Code),
                new AdRequest.Builder().build());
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
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Empty, so a reward earned from the video changes nothing on this screen.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
