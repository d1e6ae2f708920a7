/*
 * Launcher screen whose whole view is one TextView showing the app name, which is also used as the
 * title. BaseActivity puts it on the event bus between onStart and onStop. Each handler here
 * stores the last event of its type in a field and replaces the previous one.
 */
package de.lorletec.ui;

import android.os.Bundle;
import android.widget.TextView;

import de.fitplus.R;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher screen: shows the app's name and keeps the events it receives for its views.
 */
public class MainActivity extends BaseActivity {

    ProfileUpdatedOnServerEvent profileUpdatedOnServerEvent;
    OnGetPoiByIdEvent getPoiByIdEvent;
    OnUpdateProfileSettingsEvent updateProfileSettingsEvent;
    OnUpdateProfileEvent updateProfileEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        // The TextView becomes the entire content view; no layout resource is inflated.
        setContentView(name);
    }

    /**
     * A sticky subscription, so on registration in onStart the bus delivers the last posted
     * ProfileUpdatedOnServerEvent at once, even one posted while this screen was stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        profileUpdatedOnServerEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        updateProfileSettingsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        updateProfileEvent = event;
    }
}
