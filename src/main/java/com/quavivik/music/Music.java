/*
 * Plays one audio resource at a time through a single static MediaPlayer shared by all callers,
 * and play stops and releases any earlier player first. pause sets the shared isPause flag so that
 * resume restarts only a player that pause stopped.
 */
package com.quavivik.music;

import android.content.Context;
import android.media.MediaPlayer;

public class Music {
    static Context c;
    private static MediaPlayer mp=null;
    private static boolean isPause=false;

    public Music(Context c){
        this.c=c;
        stop();
        mp = new MediaPlayer();
    }
    /**
     * The new player is created from the given context and resource, and it starts at once,
     * playing a single time.
     */
    public static void play(Context c, int resource) {
        stop();
        mp = MediaPlayer.create(c, resource);
        mp.setLooping(false);
        mp.start();
    }
    public boolean isPlaying(){
        return mp != null && mp.isPlaying();
    }
    public static void pause() {
        if(mp!=null){
            mp.pause();
            isPause=true;
        }
    }
    public static void resume() {
        if(mp!=null && isPause){
            mp.start();
            isPause=false;
        }
    }
    /**
     * The field is set to null after release, so later calls to pause, resume and isPlaying skip
     * the player.
     */
    public static void stop() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }
}
