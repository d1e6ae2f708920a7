/*
 * Android service that only listens on the default EventBus. It registers in onCreate and
 * unregisters in onDestroy, and it keeps the latest upload event, delivered on the main thread, in
 * a field. onBind returns null, so clients cannot bind to it.
 */
package de.lorletec.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.lorletec.core.image.UploadToCloudinaryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio upload service: keeps the events it receives for its views.
 */
public class AudioUploadService extends Service {

    UploadToCloudinaryEvent uploadToCloudinaryEventResultEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops deliveries before the service is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadToCloudinaryEventResult(UploadToCloudinaryEvent event) {
        uploadToCloudinaryEventResultEvent = event;
    }
}
