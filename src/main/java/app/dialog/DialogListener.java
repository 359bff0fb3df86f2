/*
 * onButtonClick returns whether to dismiss; shouldKeepOpen returning true stops the close button
 * from dismissing.
 */
package app.dialog;

public interface DialogListener {
    public boolean onButtonClick(String buttonText, int index);
    public boolean shouldKeepOpen();
}
