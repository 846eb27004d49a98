package com.melsatra.client.amazon;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.File;
import java.util.List;

/**
 * Contract for the S3 work the client needs: listing objects under a prefix, downloading files or
 * object streams, fetching and uploading profile pictures, uploading logs and clearing cached
 * clients. Some methods report failure through their return value, others through exceptions, as
 * each signature declares.
 */
public interface AmazonClientManager {

    List<S3ObjectSummary> listObject(String bucketName, String prefix, int limit) throws AmazonClientException;

    boolean downloadAwsFile(String bucketName, String s3ObjectKey, File targetFile) throws Exception;

    S3Object downloadAwsFile(String bucketName, String s3ObjectKey);

    boolean downloadProfilePicture(String bucketName, String s3ObjectKey, File targetFile);

    void uploadProfilePicture(String bucketName, String s3ObjectKey, File sourceFile);

    void uploadLog(String bucketName, String s3ObjectKey, File sourceFile) throws Exception;

    void clear();

    boolean downloadUserProfilePicture(String region, String bucket, String s3ObjectKey, File localCachedFile);
}
