/*
 * Lets a screen show a loading indicator with a title and message.
 */
package app.loading;

public interface BaseView {
    void showLoading(String title, String message);
}
