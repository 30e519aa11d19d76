/*
 * Holds one user's profile: id, username, full name, photo, bio, handles or links for several
 * social networks, a website, a highscore, the join timestamp, and counters for followers,
 * followings, posts and reputation. A no-argument constructor plus a setter for each of these
 * seventeen fields let a mapper fill the object field by field. The long constructor sets them all
 * at once. setUsername is the only setter that alters its input, because it strips every "@". The
 * constructor stores the username exactly as given.
 */
package app.models;

import androidx.annotation.NonNull;

import com.google.firebase.database.Exclude;

public final class UserProfile {
    private String userID;

    //user details
    private String username;
    private String fullName;
    private String profilePhoto;
    private String bio;
    private String youtubeLink;
    private String instaUsername;
    private String tiktokUsername;
    private String twitterUsername;
    private String website;
    /**
     * An int, unlike the long counters below, so values above 2147483647 cannot be held here.
     */
    private int highscore;
    private long timestampJoined;
    private long followerCount;
    private long followingCount;
    private long postCount;
    private long reputation;
    private String telegramlink;

    @Exclude
    private boolean alteVersion = false;

    public UserProfile(String userID, String username, String fullName, String profilePhoto, String bio, String youtubeLink, String instaUsername, String tiktokUsername, String twitterUsername, String website, int highscore, long timestampJoined, long followerCount, long followingCount, long postCount, long reputation, String telegramlink) {
        this.userID = userID;
        this.username = username;
        this.fullName = fullName;
        this.profilePhoto = profilePhoto;
        this.bio = bio;
        this.youtubeLink = youtubeLink;
        this.instaUsername = instaUsername;
        this.tiktokUsername = tiktokUsername;
        this.twitterUsername = twitterUsername;
        this.telegramlink = telegramlink;
        this.website = website;
        this.highscore = highscore;
        this.timestampJoined = timestampJoined;
        this.followerCount = followerCount;
        this.followingCount = followingCount;
        this.postCount = postCount;
        this.reputation = reputation;
    }

    public void setUsername(String februar28letzteUsername) {
        // Removes every "@" in the string, not only a leading one, so "@a@b" becomes "ab". A null
        // argument throws a NullPointerException because replace is called on it.
        this.username = februar28letzteUsername.replace("@", "");
    }

    /**
     * Leaves every string null and every number zero. A mapper that then sets the username through
     * setUsername stores it without any "@".
     */
    public UserProfile() {
    }

    public String getBio() {
        return bio;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public long getFollowingCount() {
        return followingCount;
    }

    public String getFullName() {
        return fullName;
    }

    public int getHighscore() {
        return highscore;
    }

    public String getInstaUsername() {
        return instaUsername;
    }

    public long getPostCount() {
        return postCount;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public long getReputation() {
        return reputation;
    }

    public String getTelegramlink() {
        return telegramlink;
    }

    public String getTiktokUsername() {
        return tiktokUsername;
    }

    public long getTimestampJoined() {
        return timestampJoined;
    }

    public String getTwitterUsername() {
        return twitterUsername;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getWebsite() {
        return website;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(long followingCount) {
        this.followingCount = followingCount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHighscore(int highscore) {
        this.highscore = highscore;
    }

    public void setInstaUsername(String instaUsername) {
        this.instaUsername = instaUsername;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setReputation(long reputation) {
        this.reputation = reputation;
    }

    public void setTelegramlink(String telegramlink) {
        this.telegramlink = telegramlink;
    }

    public void setTiktokUsername(String tiktokUsername) {
        this.tiktokUsername = tiktokUsername;
    }

    public void setTimestampJoined(long timestampJoined) {
        this.timestampJoined = timestampJoined;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins username, fullName and userID with a comma and a space, and missing values print
        // as null. For example, a profile with username "u1" and id "id7" but no full name prints
        // "u1, null, id7".
        return username+", "+fullName+", "+userID;
    }
}
