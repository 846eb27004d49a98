/*
 * Holds a scope name fixed at construction; getScopeName is a plain getter, not a Dagger binding.
 */
package com.melsatra.mynetvue4.di.module;

@dagger.Module
public class MenuModule {
    private String scopeName;

    public MenuModule(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getScopeName()
    {
        return scopeName;
    }
}
