/*
 * Shows a custom-layout dialog whose look comes from a DialogConfig. The constructor maps the
 * config's type to a layout resource, and onCreate inflates that layout; for the two card types it
 * then fills an icon, title, summary and a row of buttons from the config. Button rows go to
 * DialogButtonListener, which passes the label and position to the DialogListener and dismisses
 * when it returns true. The close button checks shouldKeepOpen before dismissing. With a null
 * listener the buttons do nothing and close always dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.LayoutRes;
import app.base.ViewIds;

public class CardDialog extends Dialog {
    
    /**
     * The card types get populated card content; MESSAGE_TYPE only loads its layout.
     */
    public static enum CardType {
        CARD_TYPE,
        MESSAGE_TYPE,
        CARD_TYPE_SIMPLE;
    }
    
    
    public int layoutRes = 0;
    public DialogListener listener = null;
    public DialogConfig config = null;
    /**
     * When this is set before onCreate runs, the config is not used to fill views, and two text
     * views of the layout are cleared instead.
     */
    public boolean simpleLayout = false;
    
    /**
     * config must be non-null with a non-null type, since the switch reads config.type directly.
     */
    public CardDialog(Context context, DialogConfig config, DialogListener listener) {
        super(context);
        this.listener = listener;
        this.config = config;
        
        switch (config.type) {
        case CARD_TYPE:
            layoutRes = LayoutRes.dialog_card_type;
            break;
        case MESSAGE_TYPE:
            layoutRes = LayoutRes.dialog_view;
            break;
        case CARD_TYPE_SIMPLE:
            layoutRes = LayoutRes.dialog_card_type_simple;
            break;
        default:
            layoutRes = LayoutRes.dialog_view;
            break;
        }
    }
    
    /**
     * Views are looked up in the content set by onCreate, so this works only after setContentView.
     * An iconRes of 0, or a null title, summary or button array, hides the matching view.
     */
    public final void populateContent() {
        View layout = findViewById(ViewIds.cDialogContent);
        ImageView ivImage = (ImageView) findViewById(ViewIds.cDialogImage);
        TextView titleView = (TextView) findViewById(ViewIds.cDialogTitle);
        TextView summaryView = (TextView) findViewById(ViewIds.cDialogSummary);
        View closeButton = findViewById(ViewIds.cDialogCloseButton);
        
        layout.setBackgroundColor(0);
        
        int iconResource = config.iconRes;
        boolean setIcon = false;
        if (iconResource != 0) {
            ivImage.setImageResource(iconResource);
            setIcon = true;
        }
        if (!setIcon) {
            ivImage.setVisibility(View.GONE);
        }
                
        if (config.title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(config.title);
        }
        
        if (config.summary == null) {
            summaryView.setVisibility(View.GONE);
        } else {
            summaryView.setText(config.summary);
        }
        
        String[] buttons = config.buttons;
        LinearLayout buttonsContainer = (LinearLayout) findViewById(ViewIds.cDialogButtonContainer);
        if (buttons == null) {
            buttonsContainer.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < buttons.length; i++) {
                String buttonLabel = buttons[i];
                // The position is stored as the row's tag, and DialogButtonListener reads it back
                // as an Integer, so the second label reports 1.
                int index = i;
                
                View buttonView = LayoutInflater.from(getContext()).inflate(LayoutRes.dialog_card_type_button, null);
                buttonsContainer.addView(buttonView);
                TextView tvText = (TextView) buttonView.findViewById(ViewIds.cDialogButton);
                tvText.setText(buttonLabel);
                buttonView.setTag(index);
                // Without a listener no click handler is attached to the row.
                if (listener != null) {
                    buttonView.setOnClickListener(new DialogButtonListener(this));
                }
                
            }
        }
        
        closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean dismiss = true;
				if (listener != null) {
					if (listener.shouldKeepOpen()) {
						dismiss = false;
					}
				}
				if (dismiss) {
					CardDialog.this.dismiss();
				}
			}
        	
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, or the platform throws, so this
        // line comes before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        
        if (this.simpleLayout) {
        	TextView title = (TextView) this.findViewById(ViewIds.tvDialogViewTitle);
        	TextView text = (TextView) this.findViewById(ViewIds.tvDialogViewText);
        	title.setText(null);
        	text.setText(null);
        } else {
        	if (this.config != null) {
        		switch (this.config.type) {
        		case CARD_TYPE:
        		case CARD_TYPE_SIMPLE:
        			populateContent();
        			break;
        		default:
        			break;
        		}
        	}
        	
        }
        
    }

}
