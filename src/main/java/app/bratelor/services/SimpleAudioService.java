/*
 * onStartCommand creates and starts the player only while none exists, so a non-null player means
 * playback is under way. When playback ends, the completion listener calls stopSelf, the system
 * then calls onDestroy, and the player is released there. START_NOT_STICKY keeps the system from
 * restarting the service after it has been killed.
 */
package app.bratelor.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import app.bratelor.R;

/**
 * Plays the azan once and stops itself when the sound ends. A start while playing is ignored.
 */
public class SimpleAudioService extends Service {
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.azan);
            // create returns null when the sound cannot be prepared. In that case the service
            // stops at once instead of staying alive with nothing to play.
            if (mediaPlayer == null) {
                stopSelf();
                return START_NOT_STICKY;
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopSelf();
                }
            });
            mediaPlayer.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field means a later start in a new service instance builds a fresh
            // player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
