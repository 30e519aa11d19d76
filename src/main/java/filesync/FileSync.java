package filesync;

import java.io.File;

/** Files that are fetched by id and version and used together with the weights they belong to. */
public final class FileSync {

    private FileSync() {
    }

    /** One file to fetch: where from, under which id and version, and what to run once it and its weights are there. */
    public static final class Slave {
        public final String id;
        public final int version;
        public final String url;
        /**
         * master, file and readyCallback start null and can be set later; id, version and url are
         * fixed.
         */
        public Master master;
        public File file;
        public Runnable readyCallback;

        public Slave(String id, int version, String url) {
            this.id = id;
            this.version = version;
            this.url = url;
        }
    }
}
