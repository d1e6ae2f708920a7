package de.lorletec.ui.profile;

import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a POI list: a POI (type 0) or a header (other types) with its title.
 */
public class ProfilePoi {
    public int type;
    public String id;
    public String title;

    /**
     * Never returns null, and a null input gives an empty list. Order is kept, with one row per
     * POI; for example, 3 POIs give 3 rows.
     */
    public static ArrayList<ProfilePoi> fromList(List<Poi> pois) {
        ArrayList<ProfilePoi> list = new ArrayList<>();
        if (pois != null) {
            for (Poi poi : pois) {
                // type is left at 0, so every row built here is a POI row. Elements must be
                // non-null because each is dereferenced.
                ProfilePoi p = new ProfilePoi();
                p.id = poi.getId();
                p.title = poi.title;
                list.add(p);
            }
        }
        return list;
    }
}
