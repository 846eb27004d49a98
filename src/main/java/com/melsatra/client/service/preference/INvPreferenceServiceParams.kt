/*
 * Empty marker interface that bounds the parameter types of preference streams.
 */
package com.melsatra.client.service.preference

interface INvPreferenceServiceParams
