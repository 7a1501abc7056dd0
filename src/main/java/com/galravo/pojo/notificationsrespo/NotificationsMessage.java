/*
 * Plain mutable holder with no JSON or XML annotations, filled field by field through its setters.
 * id is 0 until setId is called, and date is text kept as given.
 */
package com.galravo.pojo.notificationsrespo;

/**
 * One stored push notification, as DBHelper writes and reads it. id is the row's _id.
 */
public class NotificationsMessage {

    private int id;
    private String title;
    private String message;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
