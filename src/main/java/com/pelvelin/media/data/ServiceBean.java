/*
 * One group of the service hall from getServices. It holds the group name and the ItemsBean
 * services shown under it.
 */
package com.pelvelin.media.data;

import java.util.List;

/**
 * A group of the service hall: its name and its items (logoIcon is a file id).
 */
public class ServiceBean {

    private String name;
    /**
     * Null when the reply leaves it out, so callers must not assume a list.
     */
    private List<ItemsBean> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** One service of a group. */
    public static class ItemsBean {

        private String id;
        private String title;
        /**
         * The page a service opens.
         */
        private String link;
        /**
         * A file id, not a URL.
         */
        private String logoIcon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLogoIcon() {
            return logoIcon;
        }

        public void setLogoIcon(String logoIcon) {
            this.logoIcon = logoIcon;
        }
    }
}
