package app.ui;

import android.os.Bundle;

import app.base.BaseActivity;

/**
 * Adds no behaviour of its own; all setup comes from the superclass.
 */
public class AppActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires every onCreate override to call super, so this call must stay.
        super.onCreate(savedInstanceState);
    }
}
