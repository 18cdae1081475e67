/*
 * One public field and its getter; the field may be null, so readers such as RequestListener
 * supply a default.
 */
package com.veltedex.lib.net;

/**
 * The result a request hands to its listener: the parsed answer (usually the whole
 * {code, msg, data} JSON object), or null when there is none.
 */
public class ResponseData<T> {
    public T mObject;

    public ResponseData(T mObject) {
        this.mObject = mObject;
    }

    public T getmObject() {
        return mObject;
    }
}
