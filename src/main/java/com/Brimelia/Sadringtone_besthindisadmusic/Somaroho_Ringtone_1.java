/*
 * Lists forty bundled ringtones in a one-column RecyclerView and hands playback and the ringtone
 * setup popup to EventHandlerClass, while also loading banner, interstitial and rewarded video
 * ads. onCreate starts the ad SDK, loads a banner, and loads an interstitial whose listener shows
 * it when it loads. When that interstitial closes, a rewarded video is loaded, and this activity,
 * as the rewarded listener, shows it on load too. The tone list is built by pairing names from a
 * string array with raw resources and reaches ProjectAdapter through the shared soundList. Last,
 * onCreate asks for external storage write access and, if system settings can't be written, offers
 * a Snackbar that opens the matching settings page.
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

public class Somaroho_Ringtone_1 extends AppCompatActivity implements RewardedVideoAdListener
{
    Toolbar toolbar;
    RecyclerView SoundView;
    /**
     * Owned by the activity and passed by reference to the adapter on the next line, so adding to
     * this list in onCreate fills the adapter without building a new one.
     */
    ArrayList<Somaroho_SoundObject> soundList=new ArrayList<Somaroho_SoundObject>();
    RecyclerView.LayoutManager SoundLayoutManager;
    /**
     * Created during field initialisation, before onCreate runs; it holds the same list object,
     * which stays empty until onCreate adds the tones.
     */
    ProjectAdapter SoundAdapter  = new ProjectAdapter(soundList);
    /**
     * One request built in onCreate is reused for both the banner and the interstitial.
     */
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    private View mLayout;
    private static final String LOG_TAG = "Somaroho_MainActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.somaroho_activity_list);
        // Initialises the ads SDK with the app id string resource before any ad object is used.
        MobileAds.initialize(this, getString(R.string.App_ID));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registers this activity for rewarded callbacks, so onRewardedVideoAdLoaded below shows
        // the video as soon as loading ends.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener());
        // This listener replaces the empty one set on the line above, so only it receives
        // interstitial events.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                Toast.makeText(getApplicationContext(), "showing ads", Toast.LENGTH_LONG).show();
                // isLoaded is checked before show() so the call is made only on an ad that is
                // ready.
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {

            }

            @Override
            public void onAdOpened()
            {

            }

            @Override
            public void onAdLeftApplication()
            {

            }

            @Override
            public void onAdClosed()
            {
                // The rewarded video is requested only after the interstitial closes, so the two
                // full-screen ads come one after the other and are never shown together.
                loadRewardedVideoAd();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                    }
                },15000);
            }
        });
        // mLayout is the Snackbar anchor used in requestPermissions, so it must be looked up
        // before that call at the end of onCreate.
        mLayout = findViewById(R.id.activity_soundboard);
        SoundView=findViewById(R.id.soundboardRecyclerView);
        // The Ringtonename array needs at least 40 entries. Names pair with raw files by index, so
        // Ringtonelist.get(0) labels emotion1, and a shorter array throws
        // IndexOutOfBoundsException.
        List<String> Ringtonelist= Arrays.asList(getResources().getStringArray(R.array.Ringtonename));
        // Each entry pairs a display name with a raw resource id, and the order here is the order
        // of the rows on screen.
        Somaroho_SoundObject soundObjects[]=
                {
                        new Somaroho_SoundObject(Ringtonelist.get(0),R.raw.emotion1),
                        new Somaroho_SoundObject(Ringtonelist.get(1),R.raw.emotion2),
                        new Somaroho_SoundObject(Ringtonelist.get(2),R.raw.emotion3),
                        new Somaroho_SoundObject(Ringtonelist.get(3),R.raw.emotion4),
                        new Somaroho_SoundObject(Ringtonelist.get(4),R.raw.emotion5),
                        new Somaroho_SoundObject(Ringtonelist.get(5),R.raw.emotion6),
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
                        new Somaroho_SoundObject(Ringtonelist.get(17),R.raw.emotion18),
                        new Somaroho_SoundObject(Ringtonelist.get(18),R.raw.emotion19),
                        new Somaroho_SoundObject(Ringtonelist.get(19),R.raw.emotion20),
                        new Somaroho_SoundObject(Ringtonelist.get(20),R.raw.emotion21),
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
                        new Somaroho_SoundObject(Ringtonelist.get(32),R.raw.emotion33),
                        new Somaroho_SoundObject(Ringtonelist.get(33),R.raw.emotion34),
                        new Somaroho_SoundObject(Ringtonelist.get(34),R.raw.emotion35),
                        new Somaroho_SoundObject(Ringtonelist.get(35),R.raw.emotion36),
                        new Somaroho_SoundObject(Ringtonelist.get(36),R.raw.emotion37),
                        new Somaroho_SoundObject(Ringtonelist.get(37),R.raw.emotion38),
                        new Somaroho_SoundObject(Ringtonelist.get(38),R.raw.emotion39),
                        new Somaroho_SoundObject(Ringtonelist.get(39),R.raw.emotion40),

                };
        // The list is filled before the adapter is attached, so the first layout already sees all
        // forty items without a notify call.
        soundList.addAll(Arrays.asList(soundObjects));
        // A GridLayoutManager with a span count of 1 lays out one item per row, like a vertical
        // list.
        SoundLayoutManager = new GridLayoutManager(this, 1);
        SoundView.setLayoutManager(SoundLayoutManager);
        SoundView.setAdapter(SoundAdapter);
        SoundView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });
        // Runs last, so the Snackbar anchor and the list are already in place.
        requestPermissions();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Calls the release counterpart of EventHandlerClass.startMediaPlayer, which the row taps
        // use, when the screen is torn down.
        EventHandlerClass.releaseMediaPlayer();
        // The rewarded ad lets go of this screen as its listener, so no load shows it after.
        mRewardedVideoAd.destroy(this);
    }

    //checking permission
    private void requestPermissions()
    {
        // Runtime permission checks and Settings.System.canWrite exist only from API 23 (M); below
        // that nothing is asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission not yet granted
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

            // Writing system settings is a special permission that a dialog can't grant, so the
            // user is sent to its settings screen instead.
            if (!Settings.System.canWrite(this))
            {
                // LENGTH_INDEFINITE keeps the message on screen until the user taps OK or it is
                // dismissed.
                Snackbar.make(mLayout, "The app needs access to your settings",
                        Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With this user action, we can open the Settings app
                        // using Intent to allow user to enable permission
                        Context context = v.getContext();
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: URI opens the page for this app alone rather than the list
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
    public void onRewardedVideoAdLoaded()
    {
        Toast.makeText(getApplicationContext(), "showing Video ads", Toast.LENGTH_LONG).show();
        // Shows the video as soon as it loads; loading starts only from the interstitial's
        // onAdClosed, through loadRewardedVideoAd.
        if(mRewardedVideoAd.isLoaded())
        {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoStarted()
    {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {

    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {

    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {

    }

    @Override
    public void onRewardedVideoCompleted()
    {

    }

    /**
     * Binds each Somaroho_SoundObject to a row. Its name goes in the text view, a tap plays its
     * sound, and a long press or a tap on the row's image opens the setup popup for that tone.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<Somaroho_Ringtone_1.ProjectAdapter.SoundboardViewHolder>
    {
        /**
         * Holds the activity's soundList by reference, not a copy.
         */
        private ArrayList<Somaroho_SoundObject> somarohoSoundObjects;
        public ProjectAdapter(ArrayList<Somaroho_SoundObject> somarohoSoundObjects) {
            this.somarohoSoundObjects = somarohoSoundObjects;
        }
        public class SoundboardViewHolder extends RecyclerView.ViewHolder {
            TextView itemTextView ;
            ImageView setTone;
            public SoundboardViewHolder(View itemView)
            {
                super(itemView);
                itemTextView = itemView.findViewById(R.id.textViewItem);
                setTone = itemView.findViewById(R.id.imageViewItem);
            }
        }

        @Override
        public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.somaroho_sound_item,null);
            return new SoundboardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SoundboardViewHolder holder, int position)
        {
            // Final locals let the listeners below capture this row's object and id; each bind
            // sets new listeners, which replace those of the holder's earlier row when it is
            // recycled.
            final Somaroho_SoundObject object = somarohoSoundObjects.get(position);
            final Integer soundID = object.getItemID();
            holder.itemTextView.setText(object.getItemName());
            holder.itemView.setOnClickListener(new View.OnClickListener()  // play tone when the user tap on itemView
            {
                @Override
                public void onClick(View view)
                {
                    Toast.makeText(Somaroho_Ringtone_1.this, "RingTone Playingg...", Toast.LENGTH_LONG).show();
                    EventHandlerClass.startMediaPlayer(view,soundID);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    Toast.makeText(Somaroho_Ringtone_1.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();
                    EventHandlerClass.popupManager(view,object);
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire and start playback.
                    return true;
                }
            });
            holder.setTone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Toast.makeText(Somaroho_Ringtone_1.this, "Setup This Ringtone!", Toast.LENGTH_LONG).show();
                    EventHandlerClass.popupManager(v,object);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the live list size, which is 40 once onCreate has filled soundList.
            return somarohoSoundObjects.size();
        }

    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
   private void loadRewardedVideoAd()
   {
      // Uses the Video_Code string resource as the rewarded ad unit id, with a new request each
      // time.
      mRewardedVideoAd.loadAd(getString(R.string.Video_Code),new AdRequest.Builder().build());
   }
}
