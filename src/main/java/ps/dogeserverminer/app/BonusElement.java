/*
 * Immutable record of one quest as Offers builds it from quests.json; its package-private final
 * fields are read directly, without getters.
 */
package ps.dogeserverminer.app;

/**
 * One quest of quests.json, with its url ready to open.
 */
public class BonusElement {

    final String title;
    final long price;
    final int weight;
    final String text;
    /**
     * Already carries the user id and publisher ids in place of the file's, as LoadersTest checks.
     */
    final String url;
    final boolean repeat;
    final String code;
    final boolean active;
    final String packageName;

    public BonusElement(String title, long price, int weight, String text, String url, boolean repeat,
                        String code, boolean active, String packageName) {
        this.title = title;
        this.price = price;
        this.weight = weight;
        this.text = text;
        this.url = url;
        this.repeat = repeat;
        this.code = code;
        this.active = active;
        this.packageName = packageName;
    }
}
