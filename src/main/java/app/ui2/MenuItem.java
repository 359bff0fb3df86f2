/*
 * One popup row: the label text and the icon drawable resource.
 */
package app.ui2;

public class MenuItem {
    public String label;
    public int iconRes;
    
    public MenuItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
