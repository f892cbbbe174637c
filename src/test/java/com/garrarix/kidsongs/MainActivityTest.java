/*
 * Robolectric tests that drive MainActivity and SongPlay_Activity through their lifecycles and
 * check the results through shadows. They cover the vibration and grid contents at start, the
 * column count and cell size once the grid has a width, the song screen that a tap opens and the
 * release of its player, the share intent, and the back-key dialog. Each test builds its own
 * activity, mostly through start(), which runs it up to the resumed and visible state.
 */
package com.garrarix.kidsongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Play page that the share text and the dialog's negative button are both expected to use.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDev";

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the grid has cells before
        // a test reads its children.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startVibratesAndShowsTheThirtySongsInOrder() {
        MainActivity activity = start();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The shadow records the duration of the most recent vibrate call.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(30, activity.gridlsv.getCount());
        // Index 29 is the last of the 30 entries, so this checks the end of the order, while cell
        // 0 below checks its start.
        assertEquals("الارنب والثعلب", activity.adapter.getItem(29).title);
        View cell = activity.gridlsv.getChildAt(0);
        assertEquals("A B C D", ((TextView) cell.findViewById(R.id.item_text)).getText().toString());
        assertTrue(((ImageView) cell.findViewById(R.id.item_image)).getDrawable() != null);
    }

    @Test
    public void columnsAndSquareCellsAreSetOnceTheWidthIsKnown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // Dispatched before the grid has been measured, so the column count must still be 0.
        activity.gridlsv.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, activity.adapter.getNumColumns());

        controller.start().resume().visible();
        // Runs pending main-thread work so that the layout pass and its listener finish before the
        // checks.
        shadowOf(getMainLooper()).idle();
        // The default screen is 320 px wide: 320 / (72 + 4) = 4 columns, 320 / 4 - 4 = 76 px.
        assertEquals(320, activity.gridlsv.getWidth());
        assertEquals(4, activity.adapter.getNumColumns());
        assertEquals(76, activity.gridlsv.getChildAt(0).getHeight());

        // At 640 px a fresh count would give 640 / (72 + 4) = 8 columns. The test expects 4, so
        // the first count must stand.
        activity.gridlsv.layout(0, 0, 640, activity.gridlsv.getHeight());
        activity.gridlsv.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(4, activity.adapter.getNumColumns());
    }

    @Test
    public void tappingACellPlaysItsSongUntilTheScreenCloses() {
        // Registers empty media info for every source so that the shadow player accepts the song
        // resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = start();
        // Clicks the third cell with position 2 and id 2; the intent this starts is checked below.
        activity.gridlsv.performItemClick(activity.gridlsv.getChildAt(2), 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPlay_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));

        // Builds the song screen from the captured intent, so it receives the same position extra.
        ActivityController<SongPlay_Activity> controller = Robolectric.buildActivity(SongPlay_Activity.class, intent).setup();
        SongPlay_Activity song = controller.get();
        // Index 2 maps to nuber12 in both of SongPlay_Activity's arrays.
        assertEquals(R.raw.nuber12, shadowOf(song.mp).getSourceResId());
        assertTrue(song.mp.isPlaying());
        ImageView picture = song.findViewById(R.id.songimg);
        assertEquals(R.drawable.nuber12, shadowOf(picture.getDrawable()).getCreatedFromResId());

        controller.destroy();
        // END is the shadow's state after release, so this shows that onDestroy released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song.mp).getState());
    }

    @Test
    public void shareSendsTheLinkAsPlainText() {
        MainActivity activity = start();
        // One click must both start the send intent and show a toast.
        activity.imgshare.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(DEVELOPER_PAGE));
        assertEquals("مشاركة التطبيق !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeavingAndOtherKeysFallThrough() {
        MainActivity activity = start();
        // true means the activity consumed the back key instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());

        // The negative button is expected to open the developer page and show a toast; idling runs
        // whatever work the click queued.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(DEVELOPER_PAGE, page.getDataString());
        assertEquals("قيمنا لطفاً !", ShadowToast.getTextOfLatestToast());

        // Any key other than back must return false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
