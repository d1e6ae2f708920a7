/*
 * Bundles the two lists the caller hands in so they travel as one value, keeping the given list
 * objects rather than copies.
 */
package de.lorletec.core.model.user;

import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.LanguageModel;

import java.util.ArrayList;

/**
 * The countries and languages a user can choose.
 */
public class CountriesAndLanguages {

    public final ArrayList<Country> countries;
    public final ArrayList<LanguageModel> languages;

    /**
     * Null lists are accepted and stored as given; the fields are final, but the lists themselves
     * can still be changed.
     */
    public CountriesAndLanguages(ArrayList<Country> countries, ArrayList<LanguageModel> languages) {
        this.countries = countries;
        this.languages = languages;
    }
}
