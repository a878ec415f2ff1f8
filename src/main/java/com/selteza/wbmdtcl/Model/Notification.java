/*
 * Carries one notification payload decoded by Gson: a title and body, an app version string, a
 * display status, a download path, and ReturnMessage and ErrorException text for the result of the
 * call. Its fields carry @SerializedName only and no @Expose, so a Gson built to require @Expose
 * would skip every one of them.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("Title")
    private String Title;
    @SerializedName("Body")
    private String Body;
    @SerializedName("App_Version")
    private String App_Version;
    /**
     * Kept as a String, not a boolean, so any check on it is a text comparison made by the caller;
     * it is null when the key is absent.
     */
    @SerializedName("Show_Notification_Status")
    private String Show_Notification_Status;

    @SerializedName("Download_Url_Path")
    private String Download_Url_Path;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    /**
     * Lets Gson instantiate the object before filling fields; any key not present leaves its field
     * null.
     */
    public Notification() {
    }

    /**
     * Stores the arguments in declaration order without checks. All seven are Strings, so the
     * compiler cannot catch arguments passed in the wrong order.
     */
    public Notification(String title, String body, String app_Version, String show_Notification_Status, String download_Url_Path, String returnMessage, String errorException) {
        Title = title;
        Body = body;
        App_Version = app_Version;
        Show_Notification_Status = show_Notification_Status;
        Download_Url_Path = download_Url_Path;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public String getBody() {
        return Body;
    }

    public String getDownload_Url_Path() {
        return Download_Url_Path;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getShow_Notification_Status() {
        return Show_Notification_Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public void setBody(String body) {
        Body = body;
    }

    public void setDownload_Url_Path(String download_Url_Path) {
        Download_Url_Path = download_Url_Path;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setShow_Notification_Status(String show_Notification_Status) {
        Show_Notification_Status = show_Notification_Status;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
