/*
 * The static flags allSoundsOn and effectsOn gate every play call, and sounds is a shared
 * name-to-Sound registry. Each play posts to the main looper and creates a new MediaPlayer, which
 * releases itself when playback completes.
 */
package com.appkit.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the app's sounds where the sound mode allows: all sounds, effects only, or none.
 */
public class SoundPlayer {
    public static final Map<String, Sound> sounds = new HashMap<>();
    public static boolean allSoundsOn = true;
    public static boolean effectsOn = true;

    public interface Listener {
    }

    public static class Sound {
        public Context context;
        public int resourceId;
        public Runnable completionAction;
        public Listener listener;

        /**
         * Plays the sound after delayMs at volume 0..100. Kind 0 is an effect, which effectsOn
         * allows; other kinds need allSoundsOn.
         */
        public void play(long delayMs, final int volume, int kind) {
            // The flags are checked when play is called, not when the delayed playback starts, so
            // turning sound off during the delay does not stop it.
            if (!(kind == 0 ? effectsOn : allSoundsOn)) {
                return;
            }
            HandlerUtil.postDelayed(delayMs, new Runnable() {
                @Override
                public void run() {
                    MediaPlayer player = MediaPlayer.create(context, resourceId);
                    // create returns null when the resource cannot be played; then nothing plays
                    // and completionAction never runs.
                    if (player == null) {
                        return;
                    }
                    // Volume maps linearly onto 0..1 for both channels, e.g. 75 gives 0.75.
                    player.setVolume(volume / 100F, volume / 100F);
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released before completionAction runs, so it is freed
                            // even if the action throws.
                            mp.release();
                            if (completionAction != null) {
                                completionAction.run();
                            }
                        }
                    });
                    player.start();
                }
            });
        }
    }
}
