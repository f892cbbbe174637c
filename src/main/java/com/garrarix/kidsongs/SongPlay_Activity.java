/*
 * Reads the tapped index from the intent's "position" extra and uses it to pick a drawable and a
 * raw song from two parallel arrays. onCreate shows the picture and starts playback, and onDestroy
 * stops and releases that same player.
 */
package com.garrarix.kidsongs;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Song screen: shows the picture of the entry that was tapped in MainActivity's grid and plays its
 * song. Leaving the screen stops and releases the player.
 */
public class SongPlay_Activity extends Activity {
    // Both arrays follow the order of MainActivity's gridArray, so the "position" extra indexes them.
    static final int[] PHOTOS = {
            R.drawable.abcd10, R.drawable.abc13, R.drawable.nuber12, R.drawable.face30,
            R.drawable.alfeel29, R.drawable.hoasy15, R.drawable.wolf11, R.drawable.yasgere27,
            R.drawable.tiba28, R.drawable.aldek18, R.drawable.asabey6, R.drawable.djajty19,
            R.drawable.ehby1, R.drawable.shhab2, R.drawable.gnfth3, R.drawable.alrotha4,
            R.drawable.arnab5, R.drawable.kaly7, R.drawable.samyalah8, R.drawable.samr9,
            R.drawable.week14, R.drawable.mooroor16, R.drawable.snenaty17, R.drawable.alfoakh20,
            R.drawable.banana21, R.drawable.water22, R.drawable.nahla23, R.drawable.asfor24,
            R.drawable.aljana26, R.drawable.arnabfox25};
    /**
     * Must keep the length and order of PHOTOS. Index 2, for example, is nuber12 in both arrays,
     * as the tests check.
     */
    static final int[] SONGS = {
            R.raw.abcd10, R.raw.abc13, R.raw.nuber12, R.raw.face30, R.raw.alfeel29, R.raw.hoasy15,
            R.raw.wolf11, R.raw.yasgere27, R.raw.tiba28, R.raw.aldek18, R.raw.asabey6,
            R.raw.djajty19, R.raw.ehby1, R.raw.shhab2, R.raw.gnfth3, R.raw.alrotha4, R.raw.arnab5,
            R.raw.kaly7, R.raw.samyalah8, R.raw.samr9, R.raw.week14, R.raw.mooroor16,
            R.raw.snenaty17, R.raw.alfoakh20, R.raw.banana21, R.raw.water22, R.raw.nahla23,
            R.raw.asfor24, R.raw.aljana26, R.raw.arnabfox25};
    /**
     * Holds the only player this screen owns, from onCreate until onDestroy; it cannot be used
     * after release.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songplay_activity);
        // A missing extra gives 0, the first song. An index outside 0 to 29 makes the array
        // lookups throw.
        int position = getIntent().getIntExtra("position", 0);
        ((ImageView) findViewById(R.id.songimg)).setImageResource(PHOTOS[position]);
        // create returns an already prepared player, so start can follow at once with no prepare
        // call.
        mp = MediaPlayer.create(this, SONGS[position]);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        // stop ends playback first; release then frees the player's native resources, after which
        // mp must not be used.
        mp.stop();
        mp.release();
        super.onDestroy();
    }
}
