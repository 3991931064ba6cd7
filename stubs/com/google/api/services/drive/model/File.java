// Stand-in for the Google Drive v3 client (google-api-services-drive): the remote storage is a local folder on this machine.
package com.google.api.services.drive.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Unlike the Drive v3 model, only id, name, parents and createdTime are declared as keys.
 */
public final class File extends GenericJson {
    @Key
    private String id;
    @Key
    private String name;
    @Key
    private List<String> parents;
    @Key
    private DateTime createdTime;

    public String getId() {
        return id;
    }

    public File setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public File setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getParents() {
        return parents;
    }

    public File setParents(List<String> parents) {
        this.parents = parents;
        return this;
    }

    public DateTime getCreatedTime() {
        return createdTime;
    }

    public File setCreatedTime(DateTime createdTime) {
        this.createdTime = createdTime;
        return this;
    }
}
