package de.lorletec.core;

import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.core.store.Prefs;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's language and country, stored in the preferences; the device's until the user's
 * profile sets them.
 */
@Singleton
public class Language {

    public String code;
    public String country;
    private final Prefs prefs;

    @Inject
    public Language(Prefs prefs) {
        this.prefs = prefs;
        code = prefs.getString("LANGUAGE");
        country = prefs.getString("COUNTRY");
        // A stored country without a language is dropped. clear() falls back to the device's
        // language and removes both keys.
        if (code == null) {
            clear();
        }
        // Runs after clear(), so the global holds the device's language as read now, not null.
        LanguageGlobal.setLanguage(code);
    }

    public String getCode() {
        return code;
    }

    /** Language and country as a locale code, e.g. "de_AT". */
    public String getLocaleCode() {
        // For example, "de" without a country gives "de".
        return country == null ? code : code + "_" + country;
    }

    /**
     * Writes to the prefs passed in, not to the ones given at construction.
     */
    public void update(Prefs prefs, String language, String country) {
        // A null language changes nothing, not even the country.
        if (language == null) {
            return;
        }
        this.code = language;
        this.country = country;
        // apply() writes in the background, while the fields and the global change at once.
        prefs.edit().putString("LANGUAGE", language).putString("COUNTRY", country).apply();
        LanguageGlobal.setLanguage(language);
    }

    /** Back to the device's language. */
    public void clear() {
        code = Locale.getDefault().getLanguage();
        country = null;
        prefs.edit().remove("LANGUAGE").remove("COUNTRY").apply();
        LanguageGlobal.setLanguage(null);
    }
}
