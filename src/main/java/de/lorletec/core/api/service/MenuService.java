/*
 * Fetches a gym's menus from MenuApi one page at a time in a given language, plus their total
 * count, returning each response's result field unchanged.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import javax.inject.Inject;

public class MenuService {

    private MenuApi menuApi;


    @Inject
    public MenuService(MenuApi menuApi) {
        this.menuApi = menuApi;
    }


    public List<GymMenu> getMenus(String gymId, String languageId, int page, int size) {
        return menuApi.getMenus(gymId, languageId, page, size).result;
    }

    public Integer getMenusCount(String gymId) {
        return menuApi.getMenusCount(gymId).result;
    }
}
