/*
 * Serializable and memberless, so serializing it writes no field data.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

public class BasicsResponseFacility_typesIconConversionsLarge implements Serializable {
}
