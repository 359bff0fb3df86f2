/*
 * Handles InputDialog button clicks by sending the trimmed field text, not the button label, with
 * the button's index tag to the listener, so "  abc " arrives as "abc". A true result dismisses
 * the dialog.
 */
package app.dialog;

import android.view.View;

public class InputButtonClickListener implements View.OnClickListener {

    public final InputDialog dialog;
    
    public InputButtonClickListener(InputDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        String buttonText = this.dialog.inputField.getText().toString().trim();
        boolean close = this.dialog.listener.onButtonClick(buttonText, index);
        if (close) {
            this.dialog.dismiss();
        }
    }

}
