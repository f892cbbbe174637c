/*
 * The fields are package-private and unchecked, so getView reads them directly and hands any null
 * straight to the views.
 */
package com.garrarix.kidsongs;

import android.graphics.Bitmap;

/**
 * One entry of MainActivity's song grid: its picture and its title.
 */
public class GridItem_Activity {
    Bitmap image;
    String title;

    public GridItem_Activity(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
