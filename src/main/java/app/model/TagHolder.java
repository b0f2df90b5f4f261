/*
 * Holds one mutable string tag, initialised to this class's fully qualified name until set.
 */
package app.model;

public class TagHolder {
    public String tag = TagHolder.class.getName();
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
}
