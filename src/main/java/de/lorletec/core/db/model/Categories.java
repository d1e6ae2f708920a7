package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A category stored in the local database; Categories_Table adapts it.
 */
public class Categories extends BaseModel {

    public String id;
    public String title;
    public String description;
    public String imageUrl;
    public CategoryType type;
    public String sections;
    public String child_ids;
    public String poi_department;
    public int order;
    public int countChilds;
    public long countChildsCached;
    public boolean is_child;
    public boolean isFavorite;

    /**
     * The stored form of each category of the list (none for null), with the given type and
     * child flag.
     */
    public static ArrayList<Categories> fromList(List<Category> list, CategoryType type, boolean isChild) {
        ArrayList<Categories> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // Only id, title, description and order are copied; the other columns keep their defaults
        // (null, 0, false). A null element in the list throws.
        for (Category category : list) {
            Categories c = new Categories();
            c.id = category.id;
            c.title = category.title;
            c.description = category.description;
            c.order = category.order;
            c.type = type;
            c.is_child = isChild;
            result.add(c);
        }
        return result;
    }
}
