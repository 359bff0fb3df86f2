/*
 * Close-button handler for InputDialog: it dismisses the dialog unless a listener exists and its
 * shouldKeepOpen returns true, so a null listener always dismisses.
 */
package app.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final InputDialog dialog;
    
    public CloseClickListener(InputDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean dismiss = true;
        if (dialog.listener != null) {
            if (dialog.listener.shouldKeepOpen()) {
                dismiss = false;
            }   
        }
        if (dismiss) {
            dialog.dismiss();
        }
    }

}
