/*
 * Declares an empty public class with no fields or methods.
 */
package app.bratelor.config;

public class Constants {

}
