/*
 * Describes one email: its id, connection direction, template file, sender, subject and folder,
 * the last four wrapped in EmailPropertyDTO, plus a map of extra string properties.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.util.HashMap;

public class EmailDTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String id; // Identificador del correo
    private String typeIO; //indica el tipo de conexion In o Out
    private EmailPropertyDTO templateFile;
    private EmailPropertyDTO fromUser;
    private EmailPropertyDTO subject;
    private EmailPropertyDTO folder;

    /**
     * Starts as an empty map, so getPropertiesMap returns a usable map before any setter call; the
     * getter hands out this map itself, so callers add entries to it directly.
     */
    private HashMap<String, String> propertiesMap = new HashMap<String, String>();

    public EmailDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EmailPropertyDTO getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(EmailPropertyDTO templateFile) {
        this.templateFile = templateFile;
    }

    public EmailPropertyDTO getFromUser() {
        return fromUser;
    }

    public void setFromUser(EmailPropertyDTO fromUser) {
        this.fromUser = fromUser;
    }

    public EmailPropertyDTO getSubject() {
        return subject;
    }

    public void setSubject(EmailPropertyDTO subject) {
        this.subject = subject;
    }

    public HashMap<String, String> getPropertiesMap() {
        return propertiesMap;
    }

    /**
     * Replaces the map reference; passing null makes later getPropertiesMap calls return null.
     */
    public void setPropertiesMap(HashMap<String, String> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

    public String getTypeIO() {
        return typeIO;
    }

    public void setTypeIO(String typeIO) {
        this.typeIO = typeIO;
    }

    public EmailPropertyDTO getFolder() {
        return folder;
    }

    public void setFolder(EmailPropertyDTO folder) {
        this.folder = folder;
    }

}
