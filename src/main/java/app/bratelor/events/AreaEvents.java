/*
 * Carries a RealmList of notification areas. ApplicationActivity's subscriber turns each area into
 * an enter geofence.
 */
package app.bratelor.events;

import app.bratelor.models.basics.BasicsResponseNotification_areas;

import io.realm.RealmList;

public class AreaEvents {
    private RealmList<BasicsResponseNotification_areas> areas;

    public AreaEvents(RealmList<BasicsResponseNotification_areas> areas) {
        this.areas = areas;
    }

    public RealmList<BasicsResponseNotification_areas> getAreas() {
        return areas;
    }
}
