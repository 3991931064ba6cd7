// Stand-in for the Google Drive v3 client (google-api-services-drive): the remote storage is a local folder on this machine.
package com.google.api.services.drive.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class FileList extends GenericJson {
    @Key
    private List<File> files;
    @Key
    private String nextPageToken;

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
