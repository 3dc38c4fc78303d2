/*
 * Annotation with no members and no retention or target declared.
 */
package app.bratelor.tools;

public @interface VisibleForTesting {
}
