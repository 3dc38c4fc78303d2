/*
 * Plain holder for one response of basic reference data: hospitals, emergency phones, several
 * category and type lists, channels, about text, a status code and a restart flag. Nothing is
 * computed; each field has a getter and a setter that store and return the reference unchanged, so
 * callers share the very lists they pass in or read out. Notification areas, languages and
 * translations are typed as RealmList, and their shown element types are RealmObject subclasses,
 * while the other collections are plain java List. Only code is set by the constructor; every
 * other object field stays null, and restartFlag stays 0, until its setter runs.
 */
package app.bratelor.models.basics;

import io.realm.RealmList;

import java.util.List;

public class BasicsResponse {
    private List<BasicsResponseHospitals> hospitals;
    private BasicsResponseAbout_app about_app;
    private List<BasicsResponseEmergency_phones> emergency_phones;
    private List<BasicsResponseFatwa_categories> fatwa_categories;
    /**
     * RealmList, like languages and translations, rather than List; its elements are Realm records
     * keyed by id.
     */
    private RealmList<BasicsResponseNotification_areas> notification_areas;
    private BasicsResponseToday_minsk today_minsk;
    private List<BasicsResponseNews_categories> news_categories;
    private List<BasicsResponseHadith_categories> hadith_categories;
    private List<BasicsResponseChannels> channels;
    private List<BasicsResponseEnquiry_types> enquiry_types;
    private List<BasicsResponseHealth_guide_categories> health_guide_categories;
    private List<BasicsResponseFacility_types> facility_types;
    /**
     * The only value the constructor sets, so it is present even when every other field is still
     * null.
     */
    private int code;
    private RealmList<Language> languages;
    private TwaffMinsk twaff_minsk;
    private SaeeMinsk saee_minsk;
    private RealmList<Word> translations;
    /**
     * An int, so it reads 0 rather than null until setRestartFlag is called.
     */
    private int restartFlag;


    /**
     * Goes through setCode, so a check added to setCode later also covers construction.
     */
    public BasicsResponse(int code) {
        this.setCode(code);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up here too.
     */
    public List<BasicsResponseHospitals> getHospitals() {
        return hospitals;
    }

    /**
     * Keeps the given reference without copying; null is accepted and is what getHospitals then
     * returns.
     */
    public void setHospitals(List<BasicsResponseHospitals> hospitals) {
        this.hospitals = hospitals;
    }

    public BasicsResponseAbout_app getAbout_app() {
        return about_app;
    }

    public void setAbout_app(BasicsResponseAbout_app about_app) {
        this.about_app = about_app;
    }

    public List<BasicsResponseEmergency_phones> getEmergency_phones() {
        return emergency_phones;
    }

    public void setEmergency_phones(List<BasicsResponseEmergency_phones> emergency_phones) {
        this.emergency_phones = emergency_phones;
    }

    public List<BasicsResponseFatwa_categories> getFatwa_categories() {
        return fatwa_categories;
    }

    public void setFatwa_categories(List<BasicsResponseFatwa_categories> fatwa_categories) {
        this.fatwa_categories = fatwa_categories;
    }

    /**
     * Returns the same RealmList that was set, so changes made through it are seen by this object.
     */
    public RealmList<BasicsResponseNotification_areas> getNotification_areas() {
        return notification_areas;
    }

    public void setNotification_areas(RealmList<BasicsResponseNotification_areas> notification_areas) {
        this.notification_areas = notification_areas;
    }

    public BasicsResponseToday_minsk getToday_minsk() {
        return today_minsk;
    }

    public void setToday_minsk(BasicsResponseToday_minsk today_minsk) {
        this.today_minsk = today_minsk;
    }

    public List<BasicsResponseNews_categories> getNews_categories() {
        return news_categories;
    }

    public void setNews_categories(List<BasicsResponseNews_categories> news_categories) {
        this.news_categories = news_categories;
    }

    public List<BasicsResponseHadith_categories> getHadith_categories() {
        return hadith_categories;
    }

    public void setHadith_categories(List<BasicsResponseHadith_categories> hadith_categories) {
        this.hadith_categories = hadith_categories;
    }

    public List<BasicsResponseChannels> getChannels() {
        return channels;
    }

    public void setChannels(List<BasicsResponseChannels> channels) {
        this.channels = channels;
    }

    public List<BasicsResponseEnquiry_types> getEnquiry_types() {
        return enquiry_types;
    }

    public void setEnquiry_types(List<BasicsResponseEnquiry_types> enquiry_types) {
        this.enquiry_types = enquiry_types;
    }

    public List<BasicsResponseHealth_guide_categories> getHealth_guide_categories() {
        return health_guide_categories;
    }

    public void setHealth_guide_categories(List<BasicsResponseHealth_guide_categories> health_guide_categories) {
        this.health_guide_categories = health_guide_categories;
    }

    public List<BasicsResponseFacility_types> getFacility_types() {
        return facility_types;
    }

    public void setFacility_types(List<BasicsResponseFacility_types> facility_types) {
        this.facility_types = facility_types;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until setLanguages runs; callers must check before iterating.
     */
    public RealmList<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(RealmList<Language> languages) {
        this.languages = languages;
    }

    public TwaffMinsk getTwaff_minsk() {
        return twaff_minsk;
    }

    public void setTwaff_minsk(TwaffMinsk twaff_minsk) {
        this.twaff_minsk = twaff_minsk;
    }

    public SaeeMinsk getSaee_minsk() {
        return saee_minsk;
    }

    public void setSaee_minsk(SaeeMinsk saee_minsk) {
        this.saee_minsk = saee_minsk;
    }

    /**
     * Null until setTranslations runs; the list is not copied, so changes made through it are
     * shared.
     */
    public RealmList<Word> getTranslations() {
        return translations;
    }

    public void setTranslations(RealmList<Word> translations) {
        this.translations = translations;
    }

    public int getRestartFlag() {
        return restartFlag;
    }

    public void setRestartFlag(int restartFlag) {
        this.restartFlag = restartFlag;
    }
}
