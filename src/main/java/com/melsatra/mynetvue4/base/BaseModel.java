/*
 * Empty base for model types, used as the bound on BasePresenter's model type parameter.
 */
package com.melsatra.mynetvue4.base;

public abstract class BaseModel {

}
