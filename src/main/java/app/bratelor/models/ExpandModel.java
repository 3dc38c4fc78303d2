/*
 * Holds one expanded flag, which is false until setExpanded is called.
 */
package app.bratelor.models;

public class ExpandModel {
    private boolean isExpanded;

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}
