/*
 * Declares no members, so an instance holds nothing but its type.
 */
package app.bratelor.models.register;

public class RegisterResponseMessage {
}
