/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.bratelor.models.details;

public class DetailsModel {
}
