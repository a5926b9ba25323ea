package com.Brimelia.Sadringtone_besthindisadmusic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays the lists' tones, one at a time, and sets a tone as the phone's ringtone, notification or
 * alarm sound.
 */
public class EventHandlerClass {
    /**
     * The one shared player, so only one tone plays at a time; null when none is loaded. The tests
     * read it directly.
     */
    static MediaPlayer mediaPlayer;

    /**
     * Stops a tone still playing, then plays the raw resource soundID.
     */
    public static void startMediaPlayer(View view, Integer soundID)
    {
        // Release first, so a second tap stops the first tone and frees its player instead of
        // leaving it playing.
        releaseMediaPlayer();
        mediaPlayer = MediaPlayer.create(view.getContext(), soundID);
        mediaPlayer.start();
    }

    /**
     * Does nothing when no player exists, so it can be called any number of times.
     */
    public static void releaseMediaPlayer()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Null marks the released player, which must not be used again.
            mediaPlayer = null;
        }
    }

    /**
     * Offers setting the item's tone as ringtone, notification or alarm; each menu item's id is
     * the RingtoneManager type it sets.
     */
    public static void popupManager(final View view, final Somaroho_SoundObject object)
    {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenu().add(Menu.NONE, RingtoneManager.TYPE_RINGTONE, Menu.NONE, "Set as ringtone");
        popup.getMenu().add(Menu.NONE, RingtoneManager.TYPE_NOTIFICATION, Menu.NONE, "Set as notification");
        popup.getMenu().add(Menu.NONE, RingtoneManager.TYPE_ALARM, Menu.NONE, "Set as alarm");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                setTone(view.getContext(), object, item.getItemId());
                // True marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    /**
     * Saves the tone's raw bytes as a new MediaStore audio entry flagged for the given type, and
     * makes that entry the phone's default of the type.
     */
    private static void setTone(Context context, Somaroho_SoundObject object, int type)
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, object.getItemName() + ".wav");
        values.put(MediaStore.MediaColumns.TITLE, object.getItemName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        // Exactly one of the three flags is true: the one for the menu item chosen.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        ContentResolver resolver = context.getContentResolver();
        // The new entry is still empty here; its bytes are written below.
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = context.getResources().openRawResource(object.getItemID());
             OutputStream out = resolver.openOutputStream(uri))
        {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks and stops once read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, read);
            }
        }
        catch (IOException e)
        {
            // On failure the default for this type stays as it was.
            Toast.makeText(context, "Could not save this tone", Toast.LENGTH_LONG).show();
            return;
        }
        // The entry becomes the default only after all its bytes have been written.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
        Toast.makeText(context, object.getItemName() + " is set", Toast.LENGTH_LONG).show();
    }
}
