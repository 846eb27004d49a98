package com.melsatra.client.amazon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Which AWS region an S3 bucket lives in, read from its name. */
public class AmazonUtilsTest {

    @Test
    public void theRegionComesFromTheBucketName() {
        // The region is found inside the name whatever comes before or after it.
        assertEquals("us-west-2", AmazonUtils.getRegionByBucket("nvs-us-west-2-events"));
        assertEquals("eu-central-1", AmazonUtils.getRegionByBucket("cloud-eu-central-1"));
        // fixed buckets, and names without a numbered region, are in us-east-1
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("mynetvue-motioncapture-eu-west-1"));
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("nvs-clientapp-logs"));
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("media-bucket"));
    }
}
