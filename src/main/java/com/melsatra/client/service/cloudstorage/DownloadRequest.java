/*
 * Wraps one object to download. getIdentity delegates to that object, so withObject must be called
 * first.
 */
package com.melsatra.client.service.cloudstorage;

class DownloadRequest<T extends CloudStorageObject> {
    private T object;
    public DownloadRequest() {}
    public String getIdentity() {
        return object.getIdentity();
    }
    public DownloadRequest<T> withObject(T object) {
        this.object = object;
        return this;
    }

    public T getObject() {
        return object;
    }
}
