/*
 * Holds the listed objects; the constructor and withContent keep the list passed in rather than a
 * copy.
 */
package com.melsatra.client.service.cloudstorage;

import java.util.List;

class ObjectListResponse<T> {
    private List<T> content;
    public ObjectListResponse(List<T> content) {
        withContent(content);
    }
    public ObjectListResponse withContent(List<T> content) {
        this.content = content;
        return this;
    }
    public List<T> getContent() {
        return content;
    }
}
