/*
 * The Builder copies a name and a URL into a Thing.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google app indexing's Thing: the indexed page's name and URL.
 */
public class Thing {

    final String name;
    final Uri url;

    Thing(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static class Builder {

        private String name;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
