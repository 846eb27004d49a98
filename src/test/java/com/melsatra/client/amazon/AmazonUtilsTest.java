/*
 * Checks how AmazonUtils picks an S3 bucket's region from the bucket name, and how saveToFile
 * treats a download when the file already holds the whole object. The region cases cover names
 * with a region inside, names mapped to a fixed region, and names with none. The download case
 * writes a known file and checks it comes out byte for byte unchanged.
 */
package com.melsatra.client.amazon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Which AWS region an S3 bucket lives in, read from its name; how a download lands in its file. */
public class AmazonUtilsTest {

    @Test
    public void theRegionComesFromTheBucketName() {
        // The region text inside the bucket name is returned as it appears, wherever it sits in
        // the name.
        assertEquals("us-west-2", AmazonUtils.getRegionByBucket("nvs-us-west-2-events"));
        assertEquals("eu-central-1", AmazonUtils.getRegionByBucket("cloud-eu-central-1"));
        // fixed buckets, and names without a numbered region, are in us-east-1
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("mynetvue-motioncapture-eu-west-1"));
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("nvs-clientapp-logs"));
        assertEquals("us-east-1", AmazonUtils.getRegionByBucket("media-bucket"));
    }

    /**
     * The timeout makes the test fail instead of hanging if the copy never returns.
     */
    @Test(timeout = 10000)
    public void aDownloadOfAnObjectNoLongerThanItsFileLeavesTheFileAsItIs() throws Exception {
        // the fallback after a 416 skips in the object as many bytes as the file holds
        File file = File.createTempFile("cloud", ".nvt");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, 6});
        // The stream carries 4 bytes and the file already holds 6. Skipping 6 bytes in a 4-byte
        // stream leaves nothing to write, so all six file bytes must stay as they were.
        AmazonUtils.saveToFile(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}), 6, -1, file, 6);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, Files.readAllBytes(file.toPath()));
    }
}
