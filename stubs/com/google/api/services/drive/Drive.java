// Stand-in for the Google Drive v3 client (google-api-services-drive): the remote storage is a local folder on this machine.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

/**
 * Unlike the Drive v3 client, no HTTP is sent: each created file's bytes and its JSON metadata lie
 * side by side under localFolder, in a folder per selected account and then per space. The
 * transport and application name are ignored, and the credential must be a GoogleAccountCredential
 * with an account set.
 */
public class Drive {
    public static java.io.File localFolder = new java.io.File(System.getProperty("java.io.tmpdir"), "drive-stand-in");

    private final JsonFactory jsonFactory;
    private final HttpRequestInitializer credential;

    Drive(Builder builder) {
        this.jsonFactory = builder.jsonFactory;
        this.credential = builder.credential;
    }

    public Files files() {
        return new Files();
    }

    private java.io.File accountFolder() throws IOException {
        android.accounts.Account account = ((GoogleAccountCredential) credential).getSelectedAccount();
        if (account == null) {
            throw new IOException("No signed-in account");
        }
        return new java.io.File(localFolder, account.name);
    }

    private java.io.File spaceFolder(String space) throws IOException {
        java.io.File folder = new java.io.File(accountFolder(), space);
        folder.mkdirs();
        return folder;
    }

    private File readMetadata(java.io.File metadataFile) throws IOException {
        return jsonFactory.fromString(new String(java.nio.file.Files.readAllBytes(metadataFile.toPath()), StandardCharsets.UTF_8), File.class);
    }

    private java.io.File findContent(String fileId) throws IOException {
        java.io.File[] spaces = accountFolder().listFiles();
        if (spaces != null) {
            for (java.io.File space : spaces) {
                java.io.File content = new java.io.File(space, fileId);
                if (content.isFile()) {
                    return content;
                }
            }
        }
        throw new IOException("File not found: " + fileId);
    }

    public static final class Builder {
        private final JsonFactory jsonFactory;
        private final HttpRequestInitializer credential;

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            this.jsonFactory = jsonFactory;
            this.credential = httpRequestInitializer;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(this);
        }
    }

    public class Files {

        public Create create(File content, AbstractInputStreamContent mediaContent) {
            return new Create(content, mediaContent);
        }

        public List list() {
            return new List();
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public class Create {
            private final File metadata;
            private final AbstractInputStreamContent mediaContent;

            Create(File metadata, AbstractInputStreamContent mediaContent) {
                this.metadata = metadata;
                this.mediaContent = mediaContent;
            }

            public File execute() throws IOException {
                // Only a parents list holding "appDataFolder" picks that space; any other parents
                // stay in the metadata, but the file lands in "drive".
                String space = metadata.getParents() != null && metadata.getParents().contains("appDataFolder") ? "appDataFolder" : "drive";
                java.io.File folder = spaceFolder(space);
                File stored = new File()
                        .setName(metadata.getName())
                        .setParents(metadata.getParents() == null ? null : new ArrayList<>(metadata.getParents()))
                        .setId(UUID.randomUUID().toString())
                        .setCreatedTime(new DateTime(System.currentTimeMillis()));
                try (OutputStream out = new FileOutputStream(new java.io.File(folder, stored.getId()))) {
                    mediaContent.writeTo(out);
                }
                java.nio.file.Files.write(new java.io.File(folder, stored.getId() + ".json").toPath(), jsonFactory.toString(stored).getBytes(StandardCharsets.UTF_8));
                return stored;
            }
        }

        public class List {
            private String spaces = "drive";
            private Integer pageSize = 100;
            private String orderBy;

            public List setSpaces(String spaces) {
                this.spaces = spaces;
                return this;
            }

            /**
             * Ignored, so every stored field is returned.
             */
            public List setFields(String fields) {
                return this;
            }

            public List setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            /** Only createdTime is known: ascending, or newest first with "desc". */
            public List setOrderBy(String orderBy) {
                this.orderBy = orderBy;
                return this;
            }

            public FileList execute() throws IOException {
                java.util.List<File> found = new ArrayList<>();
                for (String space : spaces.split(",")) {
                    java.io.File[] metadataFiles = spaceFolder(space.trim()).listFiles((dir, name) -> name.endsWith(".json"));
                    if (metadataFiles != null) {
                        for (java.io.File metadataFile : metadataFiles) {
                            found.add(readMetadata(metadataFile));
                        }
                    }
                }
                Comparator<File> order = Comparator.comparingLong(file -> file.getCreatedTime().getValue());
                // Any orderBy is read as createdTime, descending only when it ends in " desc".
                Collections.sort(found, orderBy != null && orderBy.trim().endsWith(" desc") ? order.reversed() : order);
                // No nextPageToken is ever set, so files past pageSize cannot be reached, unlike
                // Drive paging.
                return new FileList().setFiles(new ArrayList<>(found.subList(0, Math.min(pageSize, found.size()))));
            }
        }

        public class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public File execute() throws IOException {
                java.io.File content = findContent(fileId);
                return readMetadata(new java.io.File(content.getParentFile(), fileId + ".json"));
            }

            public void executeMediaAndDownloadTo(OutputStream outputStream) throws IOException {
                try (InputStream in = new FileInputStream(findContent(fileId))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
