/*
 * Holds a registration reply: a data object, an unread notifications count and a message object,
 * each with a getter and setter.
 */
package app.bratelor.models.register;

public class RegisterResponse {
    private RegisterResponseData data;
    /**
     * Starts at 0 because the class assigns no value; its getter and setter keep the underscored
     * name.
     */
    private int unread_notifications_count;
    private RegisterResponseMessage message;

    public RegisterResponseData getData() {
        return data;
    }

    public void setData(RegisterResponseData data) {
        this.data = data;
    }

    public int getUnread_notifications_count() {
        return unread_notifications_count;
    }

    public void setUnread_notifications_count(int unread_notifications_count) {
        this.unread_notifications_count = unread_notifications_count;
    }

    public RegisterResponseMessage getMessage() {
        return message;
    }

    public void setMessage(RegisterResponseMessage message) {
        this.message = message;
    }
}
