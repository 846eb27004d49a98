/*
 * Mutable record of an activity entry (title, image URL, target URL, description) with setters
 * that return this for chaining; two entries count as equal only by title.
 */
package com.melsatra.client.packet.rest.local.pojo;

public class NvActivity {

    private String title;
    private String imageUrl;
    private String targetUrl;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }

    public NvActivity setTitle(final String title) {
        this.title = title;
        return this;
    }

    public NvActivity setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public NvActivity setTargetUrl(final String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public NvActivity setDescription(final String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Distinct instances are equal only when both titles are non-null and equal, so two
        // entries with null titles differ unless they are the same object.
        if (this == o) return true;
        if (!(o instanceof NvActivity)) return false;

        final NvActivity activity = (NvActivity) o;

        return title != null && activity.title != null && title.equals(activity.title);
    }

    @Override
    public String toString() {
        return "Activity{" +
                "title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Any non-null entry passes, even one whose fields are all null.
     */
    public static boolean isValid(final NvActivity ad) {
        if (ad == null) {
            return false;
        }
        return true;
    }

}
