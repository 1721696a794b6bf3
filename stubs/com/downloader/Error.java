/*
 * Stand-in for PRDownloader's Error: handed to onError when a connection fails or the server
 * answers with an HTTP error. The demo reads nothing from it.
 */
package com.downloader;

public class Error {

    Error() {
    }
}
