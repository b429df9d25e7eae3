/*
 * Holds one feed entry's title, status and description as Strings, read back unchanged through
 * getters only.
 */
package my.bravefen.pceb.content;

public class FeedActivity {
    String feed_title, feed_status, feed_desc;

    public String getFeed_title() {
        return feed_title;
    }

    public String getFeed_status() {
        return feed_status;
    }

    public String getFeed_desc() {
        return feed_desc;
    }
}
