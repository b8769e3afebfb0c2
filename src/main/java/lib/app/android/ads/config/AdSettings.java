/*
 * Defines BannerSize, a width and height pair that also builds a g_2 from the same two numbers at
 * construction; BANNER_320x50 is the shared 320 by 50 instance.
 */
package lib.app.android.ads.config;

import c.d.b.b.a.g_2;

/**
 * Ad settings: the banner sizes.
 */
public class AdSettings {

    public static class BannerSize {
        public static final BannerSize BANNER_320x50 = new BannerSize(320, 50);

        public final int width;
        public final int height;
        public final g_2 googleSize;

        public BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
            // The g_2 is made once per BannerSize, so all uses of BANNER_320x50 share one
            // instance.
            this.googleSize = new g_2(width, height);
        }
    }
}
