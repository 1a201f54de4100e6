/*
 * Holds the settings the app reads from the server's JSON. Gson fills the private fields by name,
 * and the rest of the app reads them through the getters. A key that is absent from the JSON
 * leaves its field at 0 or null. Three setters let the wallpaper levels be overwritten after
 * parsing.
 */
package best.hd.wallpapers.beautiful.model.moda;

/**
 * The server's settings/settings.json, read by Gson: each JSON name is the field's name.
 */
public class ModaSettings {
    private int top;
    /**
     * Read by AlpwActivityTabs: 1 picks the paged falp tabs, and any other value, including the 0
     * of a missing key, picks the endless falpm2 tabs.
     */
    private int layoutModel;
    private int sortMode;
    private int permissionLevel;
    private int clickThreshold;
    private int favoriteStyle;
    /**
     * Also written by setFirstLimit, so its getter returns whichever value was set last, from the
     * JSON or from AlpcwUtil.
     */
    private int fokLevelWpsNormal;
    /**
     * Likewise overwritten by setSecondLimit.
     */
    private int fokLevelWpsOver;
    private int thirdLimit;
    private int adsEnabled;
    private int nativeAdMode;
    private int nativeAdCount;
    private int nativeAdLayout;
    private int interstitialState;
    private int adLabelState;
    private int bannerState;
    private int retryMode;
    /**
     * These string fields stay null when the JSON lacks their keys.
     */
    private String marketId;
    private String feedbackEmail;
    private String interstitialId;
    private String firstTabAdUnitId;
    private String secondTabAdUnitId;
    private String thirdTabAdUnitId;
    private String fourthTabAdUnitId;
    private String fifthTabAdUnitId;
    private String bannerId1;
    private String bannerId2;
    private String bannerId3;
    private String bannerId4;
    private String bannerId5;
    private String bannerId9;

    public int getTop() {
        return top;
    }

    public int getLayoutModel() {
        return layoutModel;
    }

    public int getSortMode() {
        return sortMode;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public int getClickThreshold() {
        return clickThreshold;
    }

    public int getFavoriteStyle() {
        return favoriteStyle;
    }

    public int getFokLevelWpsNormal() {
        return fokLevelWpsNormal;
    }

    public int getFokLevelWpsOver() {
        return fokLevelWpsOver;
    }

    public int getAdsEnabled() {
        return adsEnabled;
    }

    public int getNativeAdMode() {
        return nativeAdMode;
    }

    public int getNativeAdCount() {
        return nativeAdCount;
    }

    public int getNativeAdLayout() {
        return nativeAdLayout;
    }

    public int getInterstitialState() {
        return interstitialState;
    }

    public int getAdLabelState() {
        return adLabelState;
    }

    public int getBannerState() {
        return bannerState;
    }

    public int getRetryMode() {
        return retryMode;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getFirstTabAdUnitId() {
        return firstTabAdUnitId;
    }

    public String getSecondTabAdUnitId() {
        return secondTabAdUnitId;
    }

    public String getThirdTabAdUnitId() {
        return thirdTabAdUnitId;
    }

    public String getFourthTabAdUnitId() {
        return fourthTabAdUnitId;
    }

    public String getFifthTabAdUnitId() {
        return fifthTabAdUnitId;
    }

    public String getBannerId1() {
        return bannerId1;
    }

    public String getBannerId2() {
        return bannerId2;
    }

    public String getBannerId3() {
        return bannerId3;
    }

    public String getBannerId4() {
        return bannerId4;
    }

    public String getBannerId5() {
        return bannerId5;
    }

    public String getBannerId9() {
        return bannerId9;
    }

    /**
     * The wallpaper levels that AlpcwUtil.updateWpsmLimits sets: the first two are the list requests'
     * fokLevelWpsNormal and fokLevelWpsOver.
     */
    public void setFirstLimit(int firstLimit) {
        // No separate firstLimit field exists, so the level lands in fokLevelWpsNormal and
        // replaces the JSON value.
        this.fokLevelWpsNormal = firstLimit;
    }

    public void setSecondLimit(int secondLimit) {
        // Replaces the value that getFokLevelWpsOver returns.
        this.fokLevelWpsOver = secondLimit;
    }

    public void setThirdLimit(int thirdLimit) {
        // Kept in thirdLimit, the same field that the JSON key thirdLimit fills.
        this.thirdLimit = thirdLimit;
    }
}
