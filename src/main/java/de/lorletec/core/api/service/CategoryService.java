/*
 * Thin wrappers over CategoryApi that unwrap the response envelope. Callers receive single
 * categories or lists without handling API response objects.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryService {

    private final CategoryApi categoryApi;

    @Inject
    public CategoryService(CategoryApi api) {
        categoryApi = api;
    }

    /**
     * Retrieves a category by its identifier or reference id
     *
     * @param id
     * @return
     */
    public Category get(String id, String countryCode, String countryState) {
        // Ids starting with "cat" are fetched directly with country and state; any other value is
        // treated as a reference id.
        if (id.startsWith("cat")) {
            return categoryApi.get(id, countryCode, countryState).payload;
        }

        // The reference lookup returns the first match, or null when the list is empty or missing.
        ArrayList<Category> categories = categoryApi.getByRefId(id).payload;
        if (Empty.isEmptyCollection(categories)) {
            return null;
        }
        return categories.get(0);
    }

    public List<Category> get(GetCategoryListJob.GetCategoryListJobParams p, String locationSearch, Boolean hasImage, String country_iso, String countryState, String fields, String fields_expand) {
        NewsSections section = p.section;
        // A null section sends null for the section name; fields_expand is passed for two
        // parameters.
        return categoryApi.get(p.skip, p.limit, locationSearch, p.type.toString(), p.project, section != null ? section.getSectionName() : null, hasImage,
                p.parentId, country_iso, countryState, fields, fields_expand, fields_expand).payload;
    }

    /**
     * Retrieves pois categories by studio and type
     *
     * @return
     */
    public List<Category> getPoiCategories(String studio_id, CategoryType categoryType) {
        // The category type is sent as its enum name.
        return categoryApi.getPoiCategories(studio_id, categoryType.name()).payload;
    }

    /**
     * Retrieves pois categories by project
     *
     * @return
     */
    public List<Category> getPoiCategoryList(String studio_id, Integer skip, Integer top) {
        // Always queries the fixed project id with the POI category type.
        return categoryApi.getPoiCategoryList("prj::01f61104-4bde-431a-9c59-3a7e592cef22", CategoryType.poi.name(), studio_id, skip, top).payload;
    }

    public List<Category> get(GetCompanyFitnessCategoriesJob.GetCompanyFitnessCategoriesJobParams params) {
        // Reads data rather than payload from this endpoint's response.
        return categoryApi.get(
                params.project, params.company, params.parent, params.type,
                params.search, params.tags, params.language,
                params.skip, params.limit, params.sort,
                params.order, params.fields, params.expand,
                params.country, params.state, params.hasImage).data;
    }

}
