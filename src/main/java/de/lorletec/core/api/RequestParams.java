package de.lorletec.core.api;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.media.Cloudinary;

/**
 * The project scope and language a request is made in, from the settings, and the select list
 * of its kind: 1 photo missions, 3 playlists (WOD), 8 ads.
 */
public class RequestParams {

    public String project;
    public String subProject;
    public String subSubProject;
    public String language;
    public String select;

    public RequestParams(int kind) {
        this(kind, BaseLorleTecApp.get().getComponent().settings());
    }

    public RequestParams(int kind, Settings settings) {
        ProjectDataModel p = settings.getProject();
        // Without a project, project stays null.
        project = p != null ? p.id : null;
        subProject = settings.getProfile().subProjectId;
        subSubProject = settings.getProfile().subSubProjectId;
        language = settings.getProfileSettings().language;
        // Any other kind leaves select null.
        if (kind == 1) {
            select = "title,start,end,active," + Cloudinary.toSelect("media.photo");
        } else if (kind == 3) {
            select = "title,created," + Cloudinary.toSelect("media.photo");
        } else if (kind == 8) {
            select = "url,order_number,start,end,display_locations,imageUrl," + Cloudinary.toSelect("media");
        }
    }
}
