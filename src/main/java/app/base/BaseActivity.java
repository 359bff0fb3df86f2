/*
 * Activity base class that adds nothing to AppCompatActivity: onCreate only forwards the saved
 * state to super.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
