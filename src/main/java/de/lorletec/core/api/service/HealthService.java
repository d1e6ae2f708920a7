/*
 * Reads and writes health-check, body-scan, course and workout data through HealthApi.
 * changeContraindications is the one multi-step flow: it loads the latest full health check,
 * splits the input into known contraindications and a free-text remark, and posts the result as a
 * health check. The existence checks turn counts from the API into booleans.
 * getBodyScanHealthPoints and getLastHealthCheck each take the first item of a list response.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.db.utils.DBUtils;
import de.lorletec.core.model.bodyscan.BodyscanIq;
import de.lorletec.core.model.healthCheck.Contraindications;
import de.lorletec.core.model.healthCheck.HealthCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class HealthService {

    private final HealthApi healthApi;


    @Inject
    public HealthService(HealthApi healthApi) {
        this.healthApi = healthApi;
    }


    /**
     * Change contraindications of the last health check. Entries unknown to
     * {@link Contraindications} are removed and stored as further remark.
     * @param conInput contraindication string
     * @param uid user id
     * @param gym gym id
     */
    public void changeContraindications(String conInput, String uid, String gym) {
        // A null or empty list starts a fresh HealthCheck.
        List<HealthCheck> checks = healthApi.getLastHealthCheckFull(uid, gym).result;
        HealthCheck hc = Empty.isEmptyList(checks) ? new HealthCheck() : checks.get(0);
        // When this list is null, the loop is skipped and both fields below are set to null.
        ArrayList<String> contraindications = DBUtils.toStringList(conInput);
        String otherStr = null;
        if (contraindications != null) {
            // Unknown entries are removed in place through the iterator and kept, comma-separated,
            // as the remark.
            Iterator<String> iter = contraindications.iterator();
            while(iter.hasNext()) {
                String item = iter.next();
                if (!Contraindications.hasItem(item)) {
                    iter.remove();
                    // Example: for items "A", "X", "Y" where only "A" is known, the list ends as
                    // ["A"] and otherStr as "X, Y". If every item is known, otherStr stays null.
                    otherStr = otherStr == null ? item : otherStr + ", " + item;
                }
            }
        }
        // Both fields are overwritten, so an earlier remark on a loaded check is replaced, or
        // cleared to null, rather than merged.
        hc.contraindications = contraindications;
        hc.further_contraindications_remarks = otherStr;
        // A loaded check and a freshly created one are both sent through createHealthCheck, with
        // the gym id as the first argument.
        healthApi.createHealthCheck(gym, hc);
    }


    public boolean coursesExist(String gymId) {
        // A gym id that Empty.isEmpty rejects answers false without any request.
        if (Empty.isEmpty(gymId))
            return false;

        Integer count = healthApi.getCourses(gymId).data;
        // A missing count is treated as no courses.
        return count != null && count > 0;
    }


    public HealthCheck createHealthCheck(String uid, HealthCheck healthCheck) {
        return healthApi.createHealthCheck(uid, healthCheck).result;
    }

    public float getBodyScanHealthPoints() {
        List<Bodycheck> items = healthApi.getBodyScanIqLastItem().data;
        if (!Empty.isEmptyList(items)) {
            // Only the first item's healthScore is used; an empty list gives 0.
            return items.get(0).healthScore;
        }
        return 0;
    }

    public List<BodyscanIq> getBodyScanIqList() {
        return healthApi.getBodyScanIqList().data;
    }

    public HealthCheck getLastHealthCheck(String uid, String cdbId) {
        List<HealthCheck> checks = healthApi.getLastHealthCheck(uid, cdbId).result;
        // Takes the first entry of the list response, or null when Empty.isEmptyList reports the
        // list empty.
        return !Empty.isEmptyList(checks) ? checks.get(0) : null;
    }

    public boolean healthCheckExist(String uid, String cdbId) {
        Integer count = healthApi.getHealthCheckIds(uid, cdbId).data;
        // True for any positive count of health-check ids from the API.
        return count > 0;
    }

    public boolean workoutGenExist(String uid, String cdbId) {
        Integer count = healthApi.getWorkoutGenIds(uid, cdbId).data;
        return count > 0;
    }
}
