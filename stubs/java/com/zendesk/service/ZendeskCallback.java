// Stand-in for the Zendesk SDK's com.zendesk.service.ZendeskCallback (no registry serves the SDK).
package com.zendesk.service;

/** Answer of an asynchronous Zendesk call: exactly one of the two methods is called. */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
