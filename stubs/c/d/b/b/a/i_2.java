// Stand-in for the Google Mobile Ads SDK's banner view (AdView) under its obfuscated name.
// A load with a non-empty ad unit id shows a plain placeholder banner; an empty one fails.
package c.d.b.b.a;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.d.b.b.h.a.mo2;
import c.d.b.b.h.a.um2;

public class i_2 extends FrameLayout {
    public final mo2 c_4 = new mo2();
    public g_2 adSize;
    public String adUnitId;
    public c_2 listener;
    public String responseInfo;

    public i_2(Activity activity) {
        super(activity);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    /** Loads an ad for the request. */
    public void a(f_2 request) {
        if (c_4.h == null) {
            c_4.h = new um2();
        }
        if (TextUtils.isEmpty(adUnitId)) {
            listener.k(new o(1, "Missing ad unit id."));
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Test ad " + adUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.WHITE);
        removeAllViews();
        addView(banner);
        responseInfo = "placeholder " + adUnitId;
        listener.w();
    }
}
