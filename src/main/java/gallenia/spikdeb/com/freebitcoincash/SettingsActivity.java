package gallenia.spikdeb.com.freebitcoincash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

/**
 * The withdrawal address and the notification switch, saved when the user leaves the screen. The
 * "wallet" extra puts the focus on the address field.
 */
public class SettingsActivity extends AppCompatActivity {

    private EditText addressEditText;
    private SwitchCompat notificationsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences.init(this);
        setContentView(R.layout.activity_settings);

        addressEditText = findViewById(R.id.address_edit_text);
        addressEditText.setText(Preferences.getEmail());
        notificationsSwitch = findViewById(R.id.notifications_switch);
        notificationsSwitch.setChecked(Preferences.isNotificationEnable());

        if (getIntent().getBooleanExtra("wallet", false)) {
            addressEditText.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Preferences.setEmail(addressEditText.getText().toString().trim());
        Preferences.setNotificationEnable(notificationsSwitch.isChecked());
    }
}
