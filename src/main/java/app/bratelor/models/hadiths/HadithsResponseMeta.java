/*
 * No fields or methods, so an instance carries only its class.
 */
package app.bratelor.models.hadiths;

public class HadithsResponseMeta {
}
