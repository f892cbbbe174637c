/*
 * Binds GridItem_Activity entries to grid cells, reusing the cell the grid passes back when there
 * is one and inflating the layout only when there is none. The column count is only stored here
 * and read back later. A positive cell height replaces each cell's layout height on every bind,
 * and setting it calls notifyDataSetChanged so that cells already on screen pick it up too.
 */
package com.garrarix.kidsongs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of MainActivity's grid: inflates the given cell layout for each entry and binds its
 * picture and title. MainActivity sets the column count and the cell height once the grid's width
 * is known.
 */
public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {
    private final int layoutResourceId;
    /**
     * Stays 0 until setNumColumns is called; getView never reads it.
     */
    private int mNumColumns = 0;
    private int mItemHeight = 0;

    public GridAdapter_Activity(Context context, int layoutResourceId, ArrayList<GridItem_Activity> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
    }

    // Every cell is drawn this tall from now on; the grid redraws its cells at once.
    public void setItemHeight(int height) {
        mItemHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Passing the parent with attachToRoot false gives the cell layout params from the
            // grid, while the grid still attaches the returned view itself.
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        GridItem_Activity item = getItem(position);
        ((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.image);
        ((TextView) row.findViewById(R.id.item_text)).setText(item.title);
        // Until MainActivity sets a height, the cell keeps the height of its layout.
        if (mItemHeight > 0) {
            // The params are replaced on every bind, so a recycled cell always takes the current
            // height. MATCH_PARENT fills the column's width.
            row.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, mItemHeight));
        }
        return row;
    }
}
