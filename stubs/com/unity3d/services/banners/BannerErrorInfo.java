// Stand-in for Unity Ads' banner error.
package com.unity3d.services.banners;

/**
 * Unlike Unity's class, this stub carries no error code.
 */
public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "BannerErrorInfo: " + errorMessage;
    }
}
