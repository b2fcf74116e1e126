package models;

/**
 * One app card of the start screen: its name, icon address and the link a click opens.
 */
public class ImageItem {
    public String name;
    public String icon;
    public String link;

    public ImageItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
