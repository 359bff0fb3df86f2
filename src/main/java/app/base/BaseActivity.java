package app.base;

import android.os.Bundle;

import c.b.k.h;

/**
 * Common parent for activities. onCreate adds nothing beyond the superclass call.
 */
public class BaseActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
