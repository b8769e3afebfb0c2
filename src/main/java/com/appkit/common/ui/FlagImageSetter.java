package com.appkit.common.ui;

import android.widget.ImageView;

import com.symevex.games.j42ceelo01.R;

import app.ui.widget.ThemeResources;

/**
 * Shows the flag that the app holds for a country code (drawable flag_xx), or a placeholder flag.
 */
public class FlagImageSetter {
    public final ThemeResources resources;
    public final ImageView imageView;

    public FlagImageSetter(ThemeResources resources, ImageView imageView) {
        this.resources = resources;
        this.imageView = imageView;
    }

    public void setFlag(String countryCode) {
        int resId = resources.context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(),
                "drawable", resources.context.getPackageName());
        imageView.setImageDrawable(resources.loadDrawable(resId != 0 ? resId : R.drawable.flag_placeholder));
    }
}
