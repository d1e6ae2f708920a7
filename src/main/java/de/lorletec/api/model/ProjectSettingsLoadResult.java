/*
 * Carries the outcome of a project settings load as public mutable fields: boolean change flags,
 * store URLs, an ad result, the project model and a subproject string. It has no behaviour, and
 * every field keeps its Java default (false or null) until assigned.
 */
package de.lorletec.api.model;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;

public class ProjectSettingsLoadResult {
    public boolean hasProjectChanges;
    public String hCWGProject;

    public boolean singleGym;

    public boolean hasHCChanges;
    // has pending update user data
    public boolean pendingUpdateUserData;
    public boolean pendingUpdateUserProfile;

    public String google_play_url;
    public String itunes_url;

    public boolean hasPsTechIntegrationChanges;
    public boolean changedEsolution;
    public boolean changedPoi;
    public boolean changedPhotostream;
    public boolean changedLivestreams;
    public boolean hasGlobalMusicChanges;
    public boolean changedShopVisibility;

    public boolean hasOnlineTrainingVisibilityChanges;
    public boolean changedFitPoints;
    public boolean changedHealthPoints;
    public boolean hasIsApprovedChanges;
    public AdResult adResult;

    public boolean hasCompanyFitnessChanges;

    public ProjectDataModel project;
    public String subproject;
}
