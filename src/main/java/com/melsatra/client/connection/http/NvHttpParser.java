/*
 * Converts between payload objects and JSON through the shared ObjectMapper from
 * NVObjectMapperFactory, and classifies content for logging. A serialisation error becomes
 * NVAPIException with REQ_ERROR. A deserialisation error propagates as IOException for the caller
 * to map.
 */
package com.melsatra.client.connection.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.api.response.NVRestAPICommonResultResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NVObjectMapperFactory;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvHttpParser {
    
    private static final Logger LOG = LoggerFactory.getLogger(NvHttpParser.class.getSimpleName());

    /**
     * Returns NO_CONTENT for null or empty content. It returns SENSITIVE as soon as any non-empty
     * block-list entry appears anywhere in the content, since the match is a substring test and
     * not a prefix test. Otherwise it returns DEFAULT. Example: content "token=abc" with block
     * list ["token"] gives SENSITIVE. blockList itself must not be null.
     */
    static ENvHttpLogType checkContent(String content, Collection<String> blockList) {
        if (StringUtils.isNullOrEmpty(content)) {
            return ENvHttpLogType.NO_CONTENT;
        }
        for (final String prefix : blockList) {
            if (StringUtils.isNullOrEmpty(prefix)) {
                continue;
            }
            if (content.contains(prefix)) {
                return ENvHttpLogType.SENSITIVE;
            }
        }
        return ENvHttpLogType.DEFAULT;
    }

    static <T> String parseRequest(T req) throws NVAPIException {
        // A null payload yields null, which NvHttpRequest.getBody turns into an empty body.
        if (null == req) { return null; }
        String jsonStr;
        try {
            final ObjectMapper mapper = NVObjectMapperFactory.getObjectMapper();
            jsonStr = mapper.writeValueAsString(req);
        } catch (JsonProcessingException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw new NVAPIException(NVAPIException.REQ_ERROR, null);
        }
        return jsonStr;
    }

    static NVRestAPICommonResultResponse parseResponse(String response) throws IOException {
        return parseResponse(response, NVRestAPICommonResultResponse.class);
    }

    static <T> T parseResponse(String response, Class<T> clazz) throws IOException{
        // Null or empty text, or a null class, returns null instead of throwing, so a 200 with an
        // empty body parses to null.
        if (StringUtils.isNullOrEmpty(response) || (null == clazz)) {
            return null;
        }
        final ObjectMapper mapper = NVObjectMapperFactory.getObjectMapper();
        return mapper.readValue(response, clazz);
    }
    
}
