/*
 * Immutable value for one entry of banners.json, bannersBig.json or reward.json; the loaders build
 * these, and RewardListFull chooses among them by show.
 */
package ps.dogeserverminer.app;

/**
 * One banner entry: the url to open or an ad network name, its urlw, and whether it is shown.
 */
public class Banner {

    private final String urlw;
    private final String url;
    private final boolean show;

    public Banner(String urlw, String url, boolean show) {
        this.urlw = urlw;
        this.url = url;
        this.show = show;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlw() {
        return urlw;
    }

    public boolean isShow() {
        return show;
    }
}
