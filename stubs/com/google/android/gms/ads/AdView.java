// Stand-in for the Google Mobile Ads SDK's AdView, which is not served here: a plain view that
// holds the banner's place in the layout and takes a request without loading any ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This extends plain View here; the SDK's AdView extends ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
