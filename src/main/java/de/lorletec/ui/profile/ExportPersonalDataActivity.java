/*
 * Tracks three personal data export operations, namely request, list and download, by storing the
 * latest result event of each. All three are written on the main thread.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.profile.event.OnDownloadExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnListExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Export personal data activity: keeps the events it receives for its views.
 */
public class ExportPersonalDataActivity extends BaseActivity {

    /**
     * Each field holds only the newest event of its type, so a second download result replaces the
     * first; all three start null.
     */
    OnDownloadExportUserDataEvent downloadExportUserDataEvent;
    OnRequestExportUserDataEvent requestExportUserDataEvent;
    OnListExportUserDataEvent listExportUserDataEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadExportUserDataEvent(OnDownloadExportUserDataEvent event) {
        downloadExportUserDataEvent = event;
    }

    /**
     * A request result does not clear listExportUserDataEvent; the handlers are independent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestExportUserDataEvent(OnRequestExportUserDataEvent event) {
        requestExportUserDataEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListExportUserDataEvent(OnListExportUserDataEvent event) {
        listExportUserDataEvent = event;
    }
}
