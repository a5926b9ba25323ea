/*
 * Robolectric tests of the four ringtone list activities, each opened through the real category
 * screen. They check the list contents, the ad flow, the permission prompts, playback and setting
 * a tone as a default. Private list fields are read by reflection, and the static player in
 * EventHandlerClass is read directly. Ads are served by the stub SDK, whose loads are posted to
 * the main looper, so openList idles that looper before any test looks at an ad.
 */
package com.Brimelia.Sadringtone_besthindisadmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

/** The four ringtone lists, opened as the category screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
    /**
     * The order matches the category screen's lists 1 to 4 and the sizes array in
     * eachListShowsItsOwnNamedTones.
     */
    private static final int[] BUTTONS = {R.id.ringtone_1, R.id.ringtone_2, R.id.ringtone_3, R.id.ringtone_4};

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void knowTheTones() {
        // Every data source gets a 500 ms duration and no preparation delay, so the shadow
        // MediaPlayer accepts any raw tone that MediaPlayer.create is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Goes through the category screen, so the list is built from the exact intent the app sends.
     * The final idle runs the posted ad loads and everything they trigger.
     */
    private ActivityController<?> openList(int button) throws Exception {
        Somaroho_Category category = Robolectric.buildActivity(Somaroho_Category.class).setup().get();
        category.findViewById(button).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        ActivityController<?> list = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static RecyclerView recycler(ActivityController<?> list) {
        return list.get().findViewById(R.id.soundboardRecyclerView);
    }

    @Test
    public void eachListShowsItsOwnNamedTones() throws Exception {
        // The expected row count of each list, in BUTTONS order.
        int[] sizes = {40, 23, 31, 27};
        String[] names = context.getResources().getStringArray(R.array.Ringtonename);
        for (int i = 0; i < BUTTONS.length; i++) {
            ActivityController<?> list = openList(BUTTONS[i]);
            RecyclerView recycler = recycler(list);
            assertEquals(sizes[i], recycler.getAdapter().getItemCount());
            List<Somaroho_SoundObject> sounds = soundList(list.get());
            for (Somaroho_SoundObject sound : sounds) {
                // Raw entry names are "emotion" followed by a 1-based number, and that number
                // indexes the shared name array. For example, entry "emotion7" must carry
                // names[6].
                int tone = Integer.parseInt(context.getResources().getResourceEntryName(sound.getItemID()).substring("emotion".length()));
                assertEquals(names[tone - 1], sound.getItemName());
            }
            // Row 0 exists only because setup laid out the RecyclerView; this checks that the
            // adapter binds the name.
            TextView firstRow = recycler.getChildAt(0).findViewById(R.id.textViewItem);
            assertEquals(sounds.get(0).getItemName(), firstRow.getText().toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Somaroho_SoundObject> soundList(Object list) throws Exception {
        // The field is named soundList, so renaming it in any list activity breaks these tests.
        return (List<Somaroho_SoundObject>) field(list, "soundList");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, so each list
        // activity must declare the field itself.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void interstitialShowsThenRewardedVideoLoadsAndShows() throws Exception {
        for (int button : BUTTONS) {
            ShadowToast.reset();
            ActivityController<?> list = openList(button);
            // The toast shows that the interstitial was shown after loading. The stub's show
            // clears loaded, which is why isLoaded is then false. The same holds for the rewarded
            // video below.
            assertTrue(ShadowToast.showedToast("showing ads"));
            assertFalse(((com.google.android.gms.ads.InterstitialAd) field(list.get(), "mInterstitialAd")).isLoaded());
            assertTrue(ShadowToast.showedToast("showing Video ads"));
            assertFalse(((com.google.android.gms.ads.reward.RewardedVideoAd) field(list.get(), "mRewardedVideoAd")).isLoaded());
        }
    }

    @Test
    public void asksForStorageAndWriteSettings() throws Exception {
        // Denies the write-settings app op, so the list sees that it may not change system
        // settings.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<?> list = openList(R.id.ringtone_1);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(list.get()).getLastRequestedPermission().requestedPermissions);

        // The snackbar action must open the write-settings page for this package.
        list.get().findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());
    }

    @Test
    public void tapPlaysOneToneAtATime() throws Exception {
        ActivityController<?> list = openList(R.id.ringtone_2);
        RecyclerView recycler = recycler(list);
        List<Somaroho_SoundObject> sounds = soundList(list.get());

        recycler.getChildAt(0).performClick();
        // The test reads the package-private static player directly, so whatever mediaPlayer holds
        // is the tone now playing.
        MediaPlayer first = EventHandlerClass.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(source(sounds.get(0)), shadowOf(first).getDataSource());

        recycler.getChildAt(1).performClick();
        MediaPlayer second = EventHandlerClass.mediaPlayer;
        assertNotSame(first, second);
        // Starting a second tone must release the first; the shadow reports END only after
        // release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        assertEquals(source(sounds.get(1)), shadowOf(second).getDataSource());

        // Destroying the list must release the player and clear the static field.
        list.pause().stop().destroy();
        assertNull(EventHandlerClass.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    private DataSource source(Somaroho_SoundObject sound) {
        // Under the shadow, create(context, resId) records an android.resource URI with the
        // numeric id, and this rebuilds that form for comparison.
        return DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound.getItemID());
    }

    @Test
    public void longPressSetsToneAsEachKindOfDefault() throws Exception {
        ActivityController<?> list = openList(R.id.ringtone_3);
        RecyclerView recycler = recycler(list);
        Somaroho_SoundObject sound = soundList(list.get()).get(0);
        byte[] raw = read(context.getResources().openRawResource(sound.getItemID()));

        // A long press must open a popup with three items, in the order ringtone, notification,
        // alarm.
        recycler.getChildAt(0).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(3, menu.size());
        int[] kinds = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        for (int i = 0; i < kinds.length; i++) {
            // The default is read before the click, so the assertion below proves that the click
            // moved it.
            Uri before = RingtoneManager.getActualDefaultRingtoneUri(context, kinds[i]);
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(context, kinds[i]);
            assertNotEquals(before, tone);
            // The new default must hold the raw resource byte for byte.
            assertArrayEquals(raw, read(context.getContentResolver().openInputStream(tone)));
            try (Cursor entry = context.getContentResolver().query(tone, flags, null, null, null)) {
                assertTrue(entry.moveToFirst());
                for (int flag = 0; flag < flags.length; flag++) {
                    // The flag columns come back as ints: 1 only for the kind just chosen and 0
                    // for the other two.
                    assertEquals(flag == i ? 1 : 0, entry.getInt(flag));
                }
            }
        }

        // Tapping the row's image must open a new popup as well.
        recycler.getChildAt(0).findViewById(R.id.imageViewItem).performClick();
        assertNotSame(popup, ShadowPopupMenu.getLatestPopupMenu());
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops when read returns 0 or -1, the same copy loop that setTone uses.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
