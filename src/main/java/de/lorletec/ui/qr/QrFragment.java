/*
 * Keeps the latest QR id result posted on the event bus in one field, which stays null until the
 * first event and is replaced by each later one.
 */
package de.lorletec.ui.qr;

import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Qr fragment: keeps the events it receives for its views.
 */
public class QrFragment extends BaseBusFragment {

    GetPsTechQrIdJob.GetPsTechQrIdJobEvent getPsTechQrIdJobEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPsTechQrIdJobEvent(GetPsTechQrIdJob.GetPsTechQrIdJobEvent event) {
        getPsTechQrIdJobEvent = event;
    }
}
