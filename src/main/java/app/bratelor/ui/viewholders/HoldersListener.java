/*
 * Callback the holders call with the 1-based number of the tapped pair.
 */
package app.bratelor.ui.viewholders;

public interface HoldersListener {
    void onItemClick(int position);
}
