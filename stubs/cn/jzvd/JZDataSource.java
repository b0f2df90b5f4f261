/*
 * Holds a single url and title, where the library's data source keeps a map of several urls.
 */
package cn.jzvd;

/** Stand-in for the video player's data source: one url with its title. */
public class JZDataSource {
    final String url;
    final String title;

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** The url being played. */
    public String getCurrentUrl() {
        return url;
    }

    /** Whether this source plays the given url. */
    public boolean containsTheUrl(String other) {
        return url == null ? other == null : url.equals(other);
    }
}
