/*
 * Gson fills this read-only holder from the access-check reply, each field tied to its server key
 * by SerializedName and exposed through a getter. Keys missing from the reply leave strings null
 * and booleans false.
 */
package com.galnenix.bikevo.lib.network.response;

import com.google.gson.annotations.SerializedName;

public class CheckPermissionResponse {

    @SerializedName("stato") private String status;
    /**
     * Reads as false whenever puo_accedere is absent from the reply.
     */
    @SerializedName("puo_accedere") private boolean canAccess;
    @SerializedName("mostra_popup") private boolean showPopup;
    @SerializedName("messaggio_popup") private String popupMessage;
    @SerializedName("bottone_conferma") private String confirmButton;
    @SerializedName("bottone_cancella") private String cancelButton;
    @SerializedName("url_conferma") private String confirmUrl;

    public String getStatus() {
        return status;
    }

    public boolean canAccess() {
        return canAccess;
    }

    public boolean showPopup() {
        return showPopup;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }
}
