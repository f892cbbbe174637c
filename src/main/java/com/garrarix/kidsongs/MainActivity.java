/*
 * Builds the app's home screen: a grid of thirty picture tiles, each pairing a bitmap decoded from
 * resources with a title, plus a banner ad and a share button. onCreate fills gridArray in display
 * order, hands it to GridAdapter_Activity, and registers a one-time layout listener that fits the
 * column count and tile height to the grid's measured width. Tapping a tile starts
 * SongPlay_Activity with the tile's list index as the "position" extra. The back key is
 * intercepted to show a dialog that either leaves the app entirely or opens the developer's store
 * page.
 */
package com.garrarix.kidsongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {
    /**
     * Both are pixel values read from dimension resources in onCreate; the layout listener divides
     * the grid width by their sum to choose how many columns fit.
     */
    private int mPhotoSize, mPhotoSpacing;
    ImageView imgshare;
    /**
     * One entry per tile in display order, filled once in onCreate; an entry's index here is the
     * grid position sent to SongPlay_Activity on click.
     */
    ArrayList<GridItem_Activity> gridArray = new ArrayList<GridItem_Activity>();
    GridView gridlsv;
    GridAdapter_Activity adapter;
    /**
     * The {@link AdView} shows banner ads from AdMob.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it or the request fails at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen_activity);
        // Gives a half-second vibration each time onCreate runs.
        Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vb.vibrate(500);

        // Look up the AdView as a resource and load a request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // All thirty bitmaps are decoded up front on the main thread and stay referenced by
        // gridArray for the activity's lifetime, so adding tiles raises startup time and memory
        // use.
        Bitmap img1a = BitmapFactory.decodeResource(getResources(), R.drawable.abcd10);
        Bitmap img2a = BitmapFactory.decodeResource(getResources(), R.drawable.abc13);
        Bitmap img3a = BitmapFactory.decodeResource(getResources(), R.drawable.nuber12);
        Bitmap img4a = BitmapFactory.decodeResource(getResources(), R.drawable.face30);
        Bitmap img5a = BitmapFactory.decodeResource(getResources(), R.drawable.alfeel29);
        Bitmap img6a1 = BitmapFactory.decodeResource(getResources(), R.drawable.hoasy15);
        Bitmap img6a2 = BitmapFactory.decodeResource(getResources(), R.drawable.wolf11);
        Bitmap img7a = BitmapFactory.decodeResource(getResources(), R.drawable.yasgere27);
        Bitmap img8a = BitmapFactory.decodeResource(getResources(), R.drawable.tiba28);
        Bitmap img9a = BitmapFactory.decodeResource(getResources(), R.drawable.aldek18);
        Bitmap img10a = BitmapFactory.decodeResource(getResources(), R.drawable.asabey6);
        Bitmap img11a = BitmapFactory.decodeResource(getResources(), R.drawable.djajty19);

        Bitmap img12a1 = BitmapFactory.decodeResource(getResources(), R.drawable.ehby1);
        Bitmap img12a2 = BitmapFactory.decodeResource(getResources(), R.drawable.shhab2);

        Bitmap img13a1 = BitmapFactory.decodeResource(getResources(), R.drawable.gnfth3);
        Bitmap img13a2 = BitmapFactory.decodeResource(getResources(), R.drawable.alrotha4);
        Bitmap img13a3 = BitmapFactory.decodeResource(getResources(), R.drawable.arnab5);

        Bitmap img14a1 = BitmapFactory.decodeResource(getResources(), R.drawable.kaly7);
        Bitmap img14a2 = BitmapFactory.decodeResource(getResources(), R.drawable.samyalah8);
        Bitmap img14a3 = BitmapFactory.decodeResource(getResources(), R.drawable.samr9);


        Bitmap img14a4 = BitmapFactory.decodeResource(getResources(), R.drawable.week14);
        Bitmap img14a5 = BitmapFactory.decodeResource(getResources(), R.drawable.mooroor16);
        Bitmap img14a6 = BitmapFactory.decodeResource(getResources(), R.drawable.snenaty17);

        Bitmap img14a7 = BitmapFactory.decodeResource(getResources(), R.drawable.alfoakh20);
        Bitmap img14a8 = BitmapFactory.decodeResource(getResources(), R.drawable.banana21);
        Bitmap img14a9 = BitmapFactory.decodeResource(getResources(), R.drawable.water22);
        Bitmap img14a10 = BitmapFactory.decodeResource(getResources(), R.drawable.nahla23);
        Bitmap img14a11 = BitmapFactory.decodeResource(getResources(), R.drawable.asfor24);
        Bitmap img14a12 = BitmapFactory.decodeResource(getResources(), R.drawable.aljana26);
        Bitmap img14a13 = BitmapFactory.decodeResource(getResources(), R.drawable.arnabfox25);


        // The order of these adds fixes each tile's position: the first add is position 0, the
        // second is 1, and so on. Inserting or reordering entries shifts the index every later
        // tile sends to SongPlay_Activity.
        gridArray.add(new GridItem_Activity(img1a, "A B C D"));
        gridArray.add(new GridItem_Activity(img2a, "الحروف"));
        gridArray.add(new GridItem_Activity(img3a, "الاعداد"));

        gridArray.add(new GridItem_Activity(img4a, "انا Small"));
        gridArray.add(new GridItem_Activity(img5a, "الفيل الطيوب"));
        gridArray.add(new GridItem_Activity(img6a1, "الحواس الخمسة"));
        gridArray.add(new GridItem_Activity(img6a2, "ليلى والذئب"));

        gridArray.add(new GridItem_Activity(img7a, "يا صغيري"));
        gridArray.add(new GridItem_Activity(img8a, "يا طيبة"));

        gridArray.add(new GridItem_Activity(img9a, "الديك"));
        gridArray.add(new GridItem_Activity(img10a, "خمس اصابع"));
        gridArray.add(new GridItem_Activity(img11a, "الدجاجة"));

        gridArray.add(new GridItem_Activity(img12a1, "الحلو صار يحبي"));
        gridArray.add(new GridItem_Activity(img12a2, "الراعي الكذاب"));

        gridArray.add(new GridItem_Activity(img13a1, "عيلة القنافذ"));
        gridArray.add(new GridItem_Activity(img13a2, "عالروضة بنروح"));
        gridArray.add(new GridItem_Activity(img13a3, "الارنب المغرور"));

        gridArray.add(new GridItem_Activity(img14a1, "سبع اولاد"));
        gridArray.add(new GridItem_Activity(img14a2, "سم الله"));
        gridArray.add(new GridItem_Activity(img14a3, "فصل الصيف"));

        gridArray.add(new GridItem_Activity(img14a4, "ايام الاسبوع"));
        gridArray.add(new GridItem_Activity(img14a5, "اشارة المرور"));
        gridArray.add(new GridItem_Activity(img14a6, "حب اللولو"));

        gridArray.add(new GridItem_Activity(img14a7, "الفواكهة"));
        gridArray.add(new GridItem_Activity(img14a8, "الموزة"));
        gridArray.add(new GridItem_Activity(img14a9, "لا تسرف بالماء"));
        gridArray.add(new GridItem_Activity(img14a10, "النحلة"));
        gridArray.add(new GridItem_Activity(img14a11, "ثلاث عصافير"));
        gridArray.add(new GridItem_Activity(img14a12, "تدخلني ربي الجنة"));
        gridArray.add(new GridItem_Activity(img14a13, "الارنب والثعلب"));

        gridlsv = findViewById(R.id.gridview);
        // The adapter gets the live list, so tiles appear in exactly the order built above.
        adapter = new GridAdapter_Activity(MainActivity.this, R.layout.gridphoto_item, gridArray);
        gridlsv.setAdapter(adapter);
        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        // Size the grid columns once the view width is known.
        gridlsv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener fires on every global layout, but this guard means it only
                        // does work until a nonzero column count has been stored; after that,
                        // later layouts leave the grid sizing alone.
                        if (adapter.getNumColumns() == 0) {
                            // Integer division already truncates, so floor changes nothing.
                            // Example: width 1080 px, photo_size 300, photo_spacing 10 gives 1080
                            // / 310 = 3 columns.
                            final int numColumns = (int) Math.floor(
                                    gridlsv.getWidth() / (mPhotoSize + mPhotoSpacing));
                            // Before the first layout, or on a grid narrower than one photo plus
                            // spacing, this is 0; nothing is stored and the check repeats on the
                            // next layout pass.
                            if (numColumns > 0) {
                                // Spreads the width evenly over the columns and removes one
                                // spacing; with the numbers above, 1080 / 3 - 10 = 350 px.
                                final int columnWidth =
                                        (gridlsv.getWidth() / numColumns) - mPhotoSpacing;
                                adapter.setNumColumns(numColumns);
                                // The column width is passed as the item height, so each tile is
                                // as tall as it is wide.
                                adapter.setItemHeight(columnWidth);

                            }
                        }
                    }
                });

        gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The tapped index goes in as an int extra under the key "position";
                // SongPlay_Activity is started with the application context.
                Intent nv = new Intent(getApplicationContext(), SongPlay_Activity.class);
                nv.putExtra("position", position);
                // Logs each tapped index under the tag "position".
                Log.e("position", "" + position);
                startActivity(nv);

            }
        });

        imgshare = findViewById(R.id.shareimg);
        imgshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Shares a fixed text message with a store link through whichever app accepts
                // plain-text ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, " اضغط على الرابط التالي لتحميل تطبيق طيور الجنة بيبي بالكلمات :- " + "\n " + "https://play.google.com/store/apps/developer?id=ExampleDev");
                sendIntent.setType("text/plain");
                // No chooser is wrapped around the intent, so the system resolves it directly or
                // shows its own picker.
                startActivity(sendIntent);
                // The toast appears right after the share intent is launched, so it shows over
                // whatever screen opens next.
                Toast.makeText(getApplicationContext(), "مشاركة التطبيق !", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Returning true below consumes it, so the default back
        // behaviour does not finish the activity; the user leaves through the dialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.app);
            builder.setMessage("هل تريد الخروج من التطبيق ؟");
            builder
                    .setPositiveButton("نعم !", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Brings up the home screen first, then finishes this activity and
                            // ends the whole process with System.exit, so nothing from the app
                            // stays running.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            startActivity(intent);
                            MainActivity.this.finish();
                            System.exit(0);

                        }


                    });

            builder
                    .setNegativeButton("تطبيقاتنا !", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Tries the web store page first; if no app can open it, the catch
                                // falls back to the market scheme.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
                            } catch (ActivityNotFoundException anfe) {
                                // No browser opens the web page: try a store app's own scheme,
                                // and with nothing to open either, stay on this screen.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=ExampleDev")));
                                } catch (ActivityNotFoundException noStore) {
                                }
                            }
                            // This toast shows whether or not either store intent could be opened.
                            Toast.makeText(getApplicationContext(), "قيمنا لطفاً !", Toast.LENGTH_LONG).show();
                        }
                    });
            builder.show();

            // Reports the key as handled so no other handler acts on this back press.
            return true;
        }

        // Every other key goes through normal Activity handling.
        return super.onKeyDown(keyCode, event);

    }


}
