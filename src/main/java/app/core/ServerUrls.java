/*
 * Holds a fixed, ordered list of alternative server base URLs in a single public static array,
 * with no logic of its own.
 */
package app.core;

public final class ServerUrls {

    /**
     * Entries keep the order written here, and each one ends with a slash.
     */
    public static final String[] urls = {
    "https://mirror01.example/", "https://mirror02.example/", "https://mirror03.example/", "https://mirror04.example/", "https://mirror04.example/", "https://mirror05.example/", "https://mirror06.example/", "https://mirror07.example/", "https://mirror08.example/", "https://mirror09.example/", "https://mirror10.example/", "https://mirror11.example/", "https://mirror12.example/", "https://mirror13.example/", "https://mirror14.example/", "https://mirror15.example/", "https://mirror16.example/"
    };
}
