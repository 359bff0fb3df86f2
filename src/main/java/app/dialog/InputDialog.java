/*
 * Shows a dialog with an optional title, one text field and a row of buttons. Constructor values
 * are held in fields and applied to views only in onCreate, where the layout is inflated. Button
 * rows reuse the card button layout and send clicks to InputButtonClickListener, and the close
 * button goes through CloseClickListener. Both handlers read this dialog's public listener field,
 * and the button handler also reads inputField.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.LayoutRes;
import app.base.ViewIds;

public class InputDialog extends Dialog {
	
    public String title = null;
    public String inputText = null;
    public String hint = null;
    public InputDialogListener listener;

	/**
	 * Set in onCreate and null until the dialog has been created; InputButtonClickListener reads
	 * it on each click.
	 */
	public EditText inputField;
	public String[] buttonLabels;
    public TextView titleView;

    
	public InputDialog(Context context, String[] buttonLabels, String title,
            String hint, String inputText, InputDialogListener listener) {
        super(context);
        this.buttonLabels = buttonLabels;
        this.listener = listener;
        this.title = title;
        this.inputText = inputText;
        this.hint = hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_input_view);
        titleView = (TextView) findViewById(ViewIds.cDialogTitle);
        inputField = (EditText) findViewById(ViewIds.inputText);
        // A null or empty title hides the title view; the text is set either way.
        if (title == null || title.isEmpty()) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        
        inputField.setText(inputText);
        inputField.setHint(hint);
        
        View closeButton = findViewById(ViewIds.cDialogCloseButton);
        
        closeButton.setOnClickListener(new CloseClickListener(this));
        
        LinearLayout buttonsContainer = (LinearLayout) findViewById(ViewIds.cDialogButtonContainer);
        if (buttonLabels == null) {
            buttonsContainer.setVisibility(View.GONE);
        } else {
            // Each label gets an inflated row tagged with its position; without a listener no
            // click handler is attached.
            for (int i = 0; i < buttonLabels.length; i++) {
                String buttonLabel = buttonLabels[i];
                int index = i;
                
                View buttonView = LayoutInflater.from(getContext()).inflate(LayoutRes.dialog_card_type_button, null);
                buttonsContainer.addView(buttonView);
                TextView tvText = (TextView) buttonView.findViewById(ViewIds.cDialogButton);
                tvText.setText(buttonLabel);
                buttonView.setTag(index);
                if (listener != null) {
                    buttonView.setOnClickListener(new InputButtonClickListener(this));
                }
                
            }
        }

    }

    /**
     * Same contract as DialogListener, but onButtonClick receives the trimmed field text instead
     * of a label.
     */
    public static interface InputDialogListener {
        public boolean shouldKeepOpen();
        public boolean onButtonClick(String inputText, int index);
    }
}
