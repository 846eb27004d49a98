package com.melsatra.client.amazon.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpClient;
import com.amazonaws.regions.Region;

/**
 * The client's S3 client: the SDK's, bound to a region and sending its requests through the
 * given HTTP client (NvUrlHttpClient).
 */
public class AmazonS3Client extends com.amazonaws.services.s3.AmazonS3Client {

    /**
     * httpClient replaces the SDK's default transport, so S3 calls use NvUrlHttpClient's OkHttp
     * client and its interceptors when that is what is passed.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region,
                          ClientConfiguration configuration, HttpClient httpClient) {
        super(credentialsProvider, region, configuration, httpClient);
    }
}
