/*
 * Collects the criteria for a gym search through setters and exposes them through getters. The
 * search starts on the default location, and only setLocation turns that off while setting both
 * coordinates together; nothing on the same object switches it back to the default.
 */
package de.lorletec.core.model.gyms;

import java.util.List;

/**
 * What the advanced gym search looks for: a name, a place or the user's location with a
 * distance, services and a category.
 */
public class AdvancedGymSearchModel {

    private String poiName;
    private String poiPlace;
    private double latitude;
    private double longitude;
    /**
     * True until setLocation runs; while it is true, latitude and longitude stay 0.0 and do not
     * mark a real position.
     */
    private boolean defaultLocation = true;
    /**
     * Boxed so that an unset distance is null rather than 0.
     */
    private Integer distance;
    private List<String> services;
    private String categoryId;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getPoiPlace() {
        return poiPlace;
    }

    public void setPoiPlace(String poiPlace) {
        this.poiPlace = poiPlace;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Searches around the location instead of the default one. */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.defaultLocation = false;
    }

    public boolean isDefaultLocation() {
        return defaultLocation;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
