package com.ac.englishtourdutraslator;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import com.ac.englishtourdutraslator.customads.LogM;

/**
 * Application class: holds the instance that the preference helpers read through, and the state
 * the games share with the result screen.
 */
public class UrduTranslatorApp extends Application {

    public static UrduTranslatorApp instance;
    /** The game being played: 1 is the missing-word game. */
    public static int currentGame = 0;
    /** 1 sends Play again on the result screen back to the main screen; any other value to the quiz. */
    public static int quizLaunchMode = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Plays the short raw sound rawId once; action and from only label the log line. */
    public static void playSound(Context context, int rawId, String action, String from) {
        LogM.d("playSound", action + " :: " + from);
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
