/*
 * Plain int constants matched against RequestListener's code; 1 and 2 flag a protocol mismatch
 * either way.
 */
package com.veltedex.lib.net;

/**
 * Result codes RequestListener hands to onResponse: the backend's "code" field (0 = success).
 */
public final class Code {
    public static final int SUCCESS = 0;
    public static final int PROTOCOL_LOWER_THAN_SERVER = 1;
    public static final int PROTOCOL_HIGHER_THAN_SERVER = 2;
}
