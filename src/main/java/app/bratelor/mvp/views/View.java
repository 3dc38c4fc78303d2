/*
 * Empty marker type that the view contracts extend; it declares no methods.
 */
package app.bratelor.mvp.views;

public interface View {

}
