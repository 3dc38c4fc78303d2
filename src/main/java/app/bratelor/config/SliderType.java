/*
 * Lists four slider kinds as plain constants with no fields.
 */
package app.bratelor.config;

public enum SliderType {

    OMRA,
    SINGLE_HAJ,
    KORAN_HAJ,
    ENJOY_HAJ;
}
