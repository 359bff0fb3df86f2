/*
 * Holds what CardDialog shows: type picks the layout, an iconRes of 0 hides the icon, and a null
 * title, summary or buttons array hides that view.
 */
package app.dialog;

public class DialogConfig {
    public int iconRes = 0;
    public String title = null;
    public String summary = null;
    public String[] buttons = null;
    public CardDialog.CardType type = null;
    
    
    public DialogConfig(CardDialog.CardType type, int iconRes, String title, String summary, String[] buttons) {
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
        this.buttons = buttons;
        this.type = type;
    }

}
