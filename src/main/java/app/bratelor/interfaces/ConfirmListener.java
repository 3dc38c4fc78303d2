/*
 * Callback pair for a confirmation answered either positively or negatively.
 */
package app.bratelor.interfaces;

/**
 * Confirm listener
 */
public interface ConfirmListener {

    void onPositive();

    void onNegative();
}
