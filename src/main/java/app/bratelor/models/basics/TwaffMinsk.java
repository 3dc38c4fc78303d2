/*
 * Declares no members, so an instance holds nothing beyond its type.
 */
package app.bratelor.models.basics;

public class TwaffMinsk {
}
