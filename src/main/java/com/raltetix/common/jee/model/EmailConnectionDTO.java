/*
 * Binds a connection name to its server settings in ConnectionDataDTO and to the list of email
 * definitions that use that connection.
 */
package com.raltetix.common.jee.model;

import java.util.ArrayList;

public class EmailConnectionDTO {

    private static final long serialVersionUID = 1L;
    /** nombre de la conexion usado para identificarla en el codigo */
    private String name;
    private ConnectionDataDTO connectionData;
    private ArrayList<EmailDTO> emails;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ConnectionDataDTO getConnectionData() {
        return connectionData;
    }

    public void setConnectionData(ConnectionDataDTO connectionData) {
        this.connectionData = connectionData;
    }

    public ArrayList<EmailDTO> getEmails() {
        return emails;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show here.
     */
    public void setEmails(ArrayList<EmailDTO> emails) {
        this.emails = emails;
    }
}
