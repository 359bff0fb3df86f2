/*
 * Click handler for CardDialog button rows: it reads the row's index tag and label text, passes
 * both to the dialog's listener and dismisses the dialog when that call returns true.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import app.base.ViewIds;

public class DialogButtonListener implements View.OnClickListener {

    public final CardDialog dialog;
    
    public DialogButtonListener(CardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        TextView tvText = (TextView) v.findViewById(ViewIds.cDialogButton);
        String buttonText = tvText.getText().toString();
        boolean close = dialog.listener.onButtonClick(buttonText, index);
        if (close) {
            dialog.dismiss();
        }
    }

}
