/*
 * Contract for holders: take a listener, start an animation, and unbind.
 */
package app.bratelor.config;

import app.bratelor.ui.viewholders.HoldersListener;

public interface ViewHolderInterface {

    void setHoldersListener(HoldersListener listener);

    void startAnimation();

    void unbind();

}
