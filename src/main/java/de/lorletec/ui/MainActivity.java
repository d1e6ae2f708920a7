package de.lorletec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import de.fitplus.R;

/**
 * Launcher screen: shows the app's name.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
