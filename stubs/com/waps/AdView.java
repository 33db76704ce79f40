package com.waps;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the Waps ad banner: it shows no ad. */
public class AdView {

	public AdView(Context context, LinearLayout layout) {
	}

	public void DisplayAd(int seconds) {
	}
}
