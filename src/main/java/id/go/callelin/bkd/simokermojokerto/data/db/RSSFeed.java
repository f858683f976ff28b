package id.go.callelin.bkd.simokermojokerto.data.db;

/**
 * One news item of the rss answer. pubDate is kept as sent, since RssFeedAdapter cuts day, month
 * and time from its end.
 */
public class RSSFeed {
    private String title, link, pubDate;

    public RSSFeed(String title, String link, String pubDate) {
        this.title = title;
        this.link = link;
        this.pubDate = pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPub_date() {
        return pubDate;
    }
}
